/*
 * Lazily builds one view per instance and moves it between ViewGroup parents. attachTo creates the
 * view on first use through createView and raises it if it already sits in the requested parent.
 * Otherwise it removes the view from any old parent and adds it with wrap or match layout params.
 * Before the first attachTo, show and hide do nothing and isShowing reports false.
 */
package com.tencent.gamebible.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class AttachableView<T extends ViewGroup> {
    protected View view;
    public void attachTo(T parent, boolean fillWidth, boolean fillHeight) {
        if (view == null) {
            view = createView(parent.getContext());
        }

        // Re-attaching to the same parent only raises it in z-order, because adding a view that
        // already has a parent throws in Android.
        if (view.getParent() == parent) {
            view.bringToFront();
            return;
        } else {
            detach();
        }

        ViewGroup.LayoutParams lp = createLayoutParams(fillWidth, fillHeight);
        parent.addView(view, lp);
    }

    abstract protected View createView(Context context);

    /**
     * Each flag picks MATCH_PARENT when true and WRAP_CONTENT when false; for example (true,
     * false) gives full width at content height.
     */
    protected ViewGroup.LayoutParams createLayoutParams(boolean fillWidth, boolean fillHeight) {
        return new ViewGroup.LayoutParams(fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, fillHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void detach() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void show(boolean b) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide(boolean b) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return view != null && view.isShown();
    }
}

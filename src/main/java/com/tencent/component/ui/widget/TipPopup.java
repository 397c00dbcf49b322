/*
 * Wraps a PopupWindow tied to one anchor view. setContentView inflates a layout into it,
 * findViewById searches that layout, and show opens it as a drop-down below the anchor.
 */
package com.tencent.component.ui.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup shown below an anchor view, holding a layout.
 */
public class TipPopup {
    private final View anchor;
    private final PopupWindow window;
    private View contentView;

    public TipPopup(View anchor) {
        this.anchor = anchor;
        this.window = new PopupWindow(anchor.getContext());
        window.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background goes with outside-touchable, so only the content itself is
        // seen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
    }

    public void setContentView(int layoutResId) {
        // Inflated with no parent, so the root view's layout_ attributes are not applied.
        contentView = View.inflate(anchor.getContext(), layoutResId, null);
        window.setContentView(contentView);
    }

    public View findViewById(int id) {
        // Null before any content is set.
        return contentView != null ? contentView.findViewById(id) : null;
    }

    /**
     * Shows the popup below the anchor, moved by the offsets.
     */
    public void show(int xOffset, int yOffset) {
        // Calling show while the popup is open does not move it to the new offsets.
        if (!window.isShowing())
            window.showAsDropDown(anchor, xOffset, yOffset);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}

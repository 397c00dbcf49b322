/*
 * Base for overlays inside the player layout. attachToLayout adds or raises the view at wrap size
 * and makes it visible, and dismiss hides and removes it. setGravity has effect only after
 * attaching gives the view layout params.
 */
package com.tencent.gamebible.video;

import android.widget.FrameLayout;

public abstract class VideoControllerView extends AttachableView<GameBibleVideoPlayerLayout> {
    public void attachToLayout(GameBibleVideoPlayerLayout layout) {
        attachTo(layout, false, false);
        show(false);
    }

    public void dismiss() {
        hide(false);
        detach();
    }

    public void setGravity(int gravity) {
        if (view.getLayoutParams() != null) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = gravity;
        }
    }
}

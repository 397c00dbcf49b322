/*
 * Toggles full screen from the controller's full-screen button; it casts the layout's context to
 * Activity, so the layout must be created with an Activity context.
 */
package com.tencent.gamebible.video;

import android.app.Activity;
import android.view.View;

class FullScreenClickListener implements View.OnClickListener {
    final GameBibleVideoPlayerLayout layout;

    FullScreenClickListener(GameBibleVideoPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.isFullScreen()) {
            layout.exitFullScreen((Activity) layout.getContext());
        } else {
            layout.enterFullScreen((Activity) layout.getContext());
        }
    }
}

/*
 * Posted with a delay by the layout to hide its controller bar and then tell any visibility
 * listener the controls are hidden; with no controller set it does nothing.
 */
package com.tencent.gamebible.video;

class AutoHideRunnable implements Runnable {
    final GameBibleVideoPlayerLayout layout;

    AutoHideRunnable(GameBibleVideoPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.controller != null) {
            layout.controller.hideControls(true);
            if (layout.controllerVisibleListener != null) {
                layout.controllerVisibleListener.onControllerVisibilityChanged(false);
            }
        }
    }
}

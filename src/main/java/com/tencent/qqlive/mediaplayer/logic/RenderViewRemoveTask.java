/*
 * Detaches the manager's rendering from its video view. It removes and clears the overlay view and
 * resets the video view unless the play config sets "keep_last_frame" to true in any letter case.
 * It then unregisters the manager's view callback and finally clears videoView.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.text.TextUtils;
import android.widget.FrameLayout;

class RenderViewRemoveTask implements Runnable {

    final MediaPlayerManager manager;

    RenderViewRemoveTask( MediaPlayerManager manager )
    {
        super();
        this.manager = manager;
    }

    @Override
    public void run()
    {
        if(manager.videoView != null && manager.overlay != null)
        {
            ((FrameLayout)manager.videoView).removeView(manager.overlay.getView());
            manager.overlay = null;
        }
        if(manager.videoView != null)
        {
            // A missing video info, config map or key also leads to the reset.
            if(manager.playerVideoInfo == null || manager.playerVideoInfo.getConfigMap() == null || TextUtils.isEmpty((CharSequence)manager.playerVideoInfo.getConfigMap().get("keep_last_frame")) || !((String)manager.playerVideoInfo.getConfigMap().get("keep_last_frame")).equalsIgnoreCase("true"))
                manager.videoView.resetView();
            manager.videoView.removeViewCallBack(manager.viewCallback);
        }
        manager.videoView = null;
    }
}

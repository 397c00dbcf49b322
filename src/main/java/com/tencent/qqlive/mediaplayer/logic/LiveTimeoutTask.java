/*
 * Runs when the wait for live info times out and forces the live stream to start. If the manager
 * has finished its info request (STATE_CGIED) and the ad is still requesting, done or absent, it
 * reports the timeout to the event listener, drops an ad that is still requesting, marks the ad
 * state done and calls startLivePlay with the stored liveInfo. Any other state leaves everything
 * as it is.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class LiveTimeoutTask implements Runnable
{

    final MediaPlayerManager manager;

    LiveTimeoutTask(MediaPlayerManager mediaPlayerManager)
    {
        super();
        this.manager = mediaPlayerManager;
    }

    @Override
    public void run()
    {
        try
        {
            if (MediaPlayerManager.PlayerMgrState.STATE_CGIED == this.manager.playerMgrState && (MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.manager.videoAdState || MediaPlayerManager.VideoAdState.AD_STATE_DONE == this.manager.videoAdState || MediaPlayerManager.VideoAdState.AD_STATE_NONE == this.manager.videoAdState))
            {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onGetLiveInfoSucceed live timeout, need play video");
                if (null != this.manager.eventListener)
                {
                    this.manager.eventListener.onPlayTimeout(this.manager);
                }
                // The ad manager is stopped, released and nulled only while the ad is still in its
                // request phase; the DONE and NONE states skip this.
                if (MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.manager.videoAdState && this.manager.adManager != null)
                {
                    this.manager.adManager.stop();
                    this.manager.adManager.release();
                    this.manager.adManager = null;
                }
                this.manager.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
                MediaPlayerManager.startLivePlay(this.manager, this.manager.liveInfo);
            } else
            if (this.manager.videoAdState != MediaPlayerManager.VideoAdState.AD_STATE_PLAYING && this.manager.videoAdState != MediaPlayerManager.VideoAdState.AD_STATE_PREPARING && this.manager.videoAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED)
            {
                // nothing to do while the ad is prepared
            }
        }
        catch (Exception e)
        {
            // Exceptions are logged rather than thrown, so a failure here does not escape run.
            Logger.printException("MediaPlayerMgr", e);
        }
    }
}

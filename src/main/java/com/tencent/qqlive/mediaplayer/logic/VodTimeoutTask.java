/*
 * Runs when the wait for VOD play info times out and forces the main video to start. It acts only
 * when the manager has finished its info request (STATE_CGIED) and the ad is requesting, done or
 * absent. In that case it reports the timeout to the event listener, tears down an ad still being
 * requested, sets the ad state to done and calls startVodPlay with the stored vodInfo.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class VodTimeoutTask implements Runnable {

    final MediaPlayerManager manager;

    VodTimeoutTask( MediaPlayerManager manager )
    {
        super();
        this.manager = manager;
    }

    @Override
    public void run()
    {
        try
        {
            if((MediaPlayerManager.PlayerMgrState.STATE_CGIED == manager.playerMgrState) && ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == manager.videoAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_DONE == manager.videoAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_NONE == manager.videoAdState)))
            {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onPlayInfoData vod timeout, need play video");
                if(null != manager.eventListener)
                    manager.eventListener.onPlayTimeout(manager);
                if((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == manager.videoAdState) && (manager.adManager != null))
                {
                    manager.adManager.stop();
                    manager.adManager.release();
                    manager.adManager = null;
                }
                // In all three accepted ad states, the state ends as AD_STATE_DONE before playback
                // is started.
                manager.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
                MediaPlayerManager.startVodPlay(manager, manager.vodInfo);
            } else
            if((manager.videoAdState != MediaPlayerManager.VideoAdState.AD_STATE_PLAYING) && (manager.videoAdState != MediaPlayerManager.VideoAdState.AD_STATE_PREPARING) && (manager.videoAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED))
            {
                // nothing to do while the ad is prepared
            }
        }
        catch(Exception exception)
        {
            // Any exception is logged here and does not leave run.
            Logger.printException("MediaPlayerMgr", exception);
        }
    }
}

/*
 * Receives live program info results and forwards them to the MediaPlayerManager. Both callbacks
 * first report info code 34 with the current time to the manager's event listener, if one is set.
 * They then post the LiveProgInfo to the manager's eventHandler, as message 900006 on success or
 * 900007 on failure, so the rest of the handling runs on that handler's thread.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.os.Message;

import com.tencent.qqlive.mediaplayer.live.LiveInfoProcessor;
import com.tencent.qqlive.mediaplayer.live.LiveProgInfo;

class LiveInfoListener implements LiveInfoProcessor.LiveInfoCallback
{

    final MediaPlayerManager manager;

    LiveInfoListener(MediaPlayerManager mediaPlayerManager)
    {
        this.manager = mediaPlayerManager;
    }

    @Override
    public void onGetLiveInfoSucceed(int id, LiveProgInfo info)
    {
        if (this.manager.eventListener != null)
        {
        	this.manager.eventListener.onInfo(this.manager, 34, Long.valueOf(System.currentTimeMillis()));
        }
        Message message = this.manager.eventHandler.obtainMessage(900006);
        message.obj = info;
        this.manager.eventHandler.sendMessage(message);
    }

    @Override
    public void onGetLiveInfoFailed(int id, LiveProgInfo info)
    {
        if (this.manager.eventListener != null)
        {
        	this.manager.eventListener.onInfo(this.manager, 34, Long.valueOf(System.currentTimeMillis()));
        }
        Message message = this.manager.eventHandler.obtainMessage(900007);
        message.obj = info;
        this.manager.eventHandler.sendMessage(message);
    }
}

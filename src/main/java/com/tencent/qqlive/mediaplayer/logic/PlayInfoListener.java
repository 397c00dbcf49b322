/*
 * Forwards play info results for the manager's current request to its eventHandler. Each callback
 * compares the returned id with manager.playId and only logs a mismatch, so results from an
 * earlier request are dropped. On a match it reports info code 34 with the current time to the
 * event listener, if one is set, then posts a message carrying the id.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.os.Message;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.playmgr.PlayInfo;

class PlayInfoListener extends PlayInfoCallback
{

    final MediaPlayerManager manager;

    PlayInfoListener(MediaPlayerManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public void onPlayInfoData(int id, PlayInfo playInfo)
    {
        if (id != this.manager.playId)
        {
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", (new StringBuilder()).append("onPlayInfoData, id not equal error, returnID: ").append(id).toString());
        } else
        {
            
            if (this.manager.eventListener != null)
            {
            	 this.manager.eventListener.onInfo(this.manager, 34, Long.valueOf(System.currentTimeMillis()));
            }
            // Message 900004 carries the id in arg1 and the PlayInfo in obj, so the data is
            // handled on the handler's thread.
            Message message = this.manager.eventHandler.obtainMessage(900004);
            message.arg1 = id;
            message.obj = playInfo;
            this.manager.eventHandler.sendMessage(message);
        }
    }

    @Override
    public void onPlayInfoError(int id, int error)
    {
        if (id != this.manager.playId)
        {
            Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", (new StringBuilder()).append("onPlayInfoError() downloadMgr handle differ!! mPlayID=").append(this.manager.playId).append(", playId=").append(id).toString());
        } else
        {
            
            if (this.manager.eventListener != null)
            {
            	 this.manager.eventListener.onInfo(this.manager, 34, Long.valueOf(System.currentTimeMillis()));
            }
            // Message 900005 carries the id in arg1 and the error code in arg2, with no obj.
            Message message = this.manager.eventHandler.obtainMessage(900005);
            message.arg1 = id;
            message.arg2 = error;
            this.manager.eventHandler.sendMessage(message);
        }
    }
}

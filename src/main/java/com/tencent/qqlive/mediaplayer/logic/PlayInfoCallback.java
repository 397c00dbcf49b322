/*
 * Base callback for play info results: data delivery defaults to doing nothing, and errors must be
 * handled.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.playmgr.PlayInfo;

public abstract class PlayInfoCallback
{

    public PlayInfoCallback()
    {
    }

    public void onPlayInfoData(int playId, PlayInfo playinfo)
    {
    }

    public abstract void onPlayInfoError(int playId, int errorCode);
}

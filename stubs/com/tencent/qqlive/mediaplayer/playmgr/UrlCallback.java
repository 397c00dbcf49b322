// Stand-in for the TVK video SDK's UrlCallback: how a play request's answer comes back, by request id.
package com.tencent.qqlive.mediaplayer.playmgr;

public abstract class UrlCallback {

    public abstract void onUrlError(int requestId, int errorCode, PlayInfo info);

    public abstract void onUrlReady(int requestId, PlayInfo info);
}

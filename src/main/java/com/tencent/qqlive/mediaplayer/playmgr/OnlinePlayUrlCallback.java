package com.tencent.qqlive.mediaplayer.playmgr;

import com.tencent.qqlive.mediaplayer.utils.Logger;

/**
 * Writes results into the owning PlayManager under the request id, then tells its listener.
 */
class OnlinePlayUrlCallback extends UrlCallback
{
  final PlayManager playManager;

  OnlinePlayUrlCallback(PlayManager playManager)
  {
    this.playManager = playManager;
  }

  public void onUrlError(int requestId, int errorCode, PlayInfo info)
  {
    // A null PlayInfo leaves the stored info and error code as they were, but the listener still
    // gets errorCode as the new state.
    if (info != null)
    {
      this.playManager.playInfos.put(requestId, info);
      this.playManager.errorCodes.put(requestId, info.getErrorCode());
      Logger.log("DownloadFacadeOnlyGetUrl.java", 0, 10, "MediaPlayerMgr", "getUrlCallBack, onFailure: " + info.getErrorInfo());
    }
    if (this.playManager.playListener != null)
      this.playManager.playListener.onStateChanged(requestId, errorCode);
  }

  public void onUrlReady(int requestId, PlayInfo info)
  {
    // info must be non-null: UrlHolder dereferences it at once.
    this.playManager.playInfos.put(requestId, info);
    UrlHolder holder = new UrlHolder(info);
    if (this.playManager.playListener != null)
      this.playManager.playListener.onInfo(requestId, holder.getUrl());
  }
}

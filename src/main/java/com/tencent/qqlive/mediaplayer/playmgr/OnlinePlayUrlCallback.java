package com.tencent.qqlive.mediaplayer.playmgr;

import com.tencent.qqlive.mediaplayer.utils.Logger;

/**
 * Writes results into the owning PlayManager under the request id, then tells its listener.
 */
class OnlinePlayUrlCallback extends UrlCallback
{
  final PlayManager playManager;

  OnlinePlayUrlCallback(PlayManager paramPlayManager)
  {
    this.playManager = paramPlayManager;
  }

  public void onUrlError(int paramInt1, int paramInt2, PlayInfo paramPlayInfo)
  {
    // A null PlayInfo leaves the stored info and error code as they were, but the listener still
    // gets paramInt2 as the new state.
    if (paramPlayInfo != null)
    {
      this.playManager.playInfos.put(paramInt1, paramPlayInfo);
      this.playManager.errorCodes.put(paramInt1, paramPlayInfo.getErrorCode());
      Logger.log("DownloadFacadeOnlyGetUrl.java", 0, 10, "MediaPlayerMgr", "getUrlCallBack, onFailure: " + paramPlayInfo.getErrorInfo());
    }
    if (this.playManager.playListener != null)
      this.playManager.playListener.onStateChanged(paramInt1, paramInt2);
  }

  public void onUrlReady(int paramInt, PlayInfo paramPlayInfo)
  {
    // paramPlayInfo must be non-null: UrlHolder dereferences it at once.
    this.playManager.playInfos.put(paramInt, paramPlayInfo);
    UrlHolder localUrlHolder = new UrlHolder(paramPlayInfo);
    if (this.playManager.playListener != null)
      this.playManager.playListener.onInfo(paramInt, localUrlHolder.getUrl());
  }
}

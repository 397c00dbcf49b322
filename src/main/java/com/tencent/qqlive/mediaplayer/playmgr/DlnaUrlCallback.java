package com.tencent.qqlive.mediaplayer.playmgr;

/**
 * Same as OnlinePlayUrlCallback, except errors are not logged.
 */
class DlnaUrlCallback extends UrlCallback
{
  final PlayManager playManager;

  DlnaUrlCallback(PlayManager paramPlayManager)
  {
    this.playManager = paramPlayManager;
  }

  public void onUrlError(int paramInt1, int paramInt2, PlayInfo paramPlayInfo)
  {
    // With a null PlayInfo, nothing is stored; only the state change is reported.
    if (paramPlayInfo != null)
    {
      this.playManager.playInfos.put(paramInt1, paramPlayInfo);
      this.playManager.errorCodes.put(paramInt1, paramPlayInfo.getErrorCode());
    }
    if (this.playManager.playListener != null)
      this.playManager.playListener.onStateChanged(paramInt1, paramInt2);
  }

  public void onUrlReady(int paramInt, PlayInfo paramPlayInfo)
  {
    this.playManager.playInfos.put(paramInt, paramPlayInfo);
    UrlHolder localUrlHolder = new UrlHolder(paramPlayInfo);
    if (this.playManager.playListener != null)
      this.playManager.playListener.onInfo(paramInt, localUrlHolder.getUrl());
  }
}

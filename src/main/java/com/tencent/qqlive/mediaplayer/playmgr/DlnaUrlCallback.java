/*
 * Handles results of requests that PlayManager.getDlnaUrl dispatches, storing the PlayInfo, and on
 * error its code, in the manager's maps under the request id before notifying any listener.
 */
package com.tencent.qqlive.mediaplayer.playmgr;

class DlnaUrlCallback extends UrlCallback
{
  final PlayManager playManager;

  DlnaUrlCallback(PlayManager playManager)
  {
    this.playManager = playManager;
  }

  public void onUrlError(int requestId, int errorCode, PlayInfo info)
  {
    if (info != null)
    {
      this.playManager.playInfos.put(requestId, info);
      this.playManager.errorCodes.put(requestId, info.getErrorCode());
    }
    // A null info leaves the stored values untouched, yet the listener still receives errorCode.
    if (this.playManager.playListener != null)
      this.playManager.playListener.onStateChanged(requestId, errorCode);
  }

  public void onUrlReady(int requestId, PlayInfo info)
  {
    this.playManager.playInfos.put(requestId, info);
    UrlHolder holder = new UrlHolder(info);
    if (this.playManager.playListener != null)
      this.playManager.playListener.onInfo(requestId, holder.getUrl());
  }
}

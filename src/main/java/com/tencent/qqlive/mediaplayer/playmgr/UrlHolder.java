package com.tencent.qqlive.mediaplayer.playmgr;

/**
 * Wraps a PlayInfo, which must be non-null before getUrl is called.
 */
public class UrlHolder
{
  PlayInfo playInfo;

  public UrlHolder(PlayInfo paramPlayInfo)
  {
    this.playInfo = paramPlayInfo;
  }

  public String getUrl()
  {
    return this.playInfo.getUrlInfo();
  }
}

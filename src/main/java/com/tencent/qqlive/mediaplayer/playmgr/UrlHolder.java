/*
 * Wraps a PlayInfo; getUrl returns its URL info and needs a non-null info.
 */
package com.tencent.qqlive.mediaplayer.playmgr;

public class UrlHolder
{
  PlayInfo playInfo;

  public UrlHolder(PlayInfo playInfo)
  {
    this.playInfo = playInfo;
  }

  public String getUrl()
  {
    return this.playInfo.getUrlInfo();
  }
}

/*
 * Serializes a banner with an image, jump URL, title, content and nested TBriefUserInfo across JCE
 * tags 0 to 4; every field is optional, and writeTo skips each one that is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCommBannerInfo
  extends JceStruct
{
  /**
   * Shared template, created on the first read and reused by all instances, that lets the reader
   * decode tag 4 as a TBriefUserInfo.
   */
  static TBriefUserInfo cache_user_info;
  public String content = "";
  public String img = "";
  public String jump_url = "";
  public String title = "";
  public TBriefUserInfo user_info = null;
  
  public TCommBannerInfo() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.img = inputStream.readString(0, false);
    this.jump_url = inputStream.readString(1, false);
    this.title = inputStream.readString(2, false);
    this.content = inputStream.readString(3, false);
    if (cache_user_info == null) {
      cache_user_info = new TBriefUserInfo();
    }
    this.user_info = ((TBriefUserInfo)inputStream.read(cache_user_info, 4, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.img != null) {
      outputStream.write(this.img, 0);
    }
    if (this.jump_url != null) {
      outputStream.write(this.jump_url, 1);
    }
    if (this.title != null) {
      outputStream.write(this.title, 2);
    }
    if (this.content != null) {
      outputStream.write(this.content, 3);
    }
    if (this.user_info != null) {
      outputStream.write(this.user_info, 4);
    }
  }
}

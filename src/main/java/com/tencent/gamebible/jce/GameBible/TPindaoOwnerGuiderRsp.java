/*
 * Response of eight optional strings in tags 0 to 7. writeTo skips any that are null, and readFrom
 * reads each as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoOwnerGuiderRsp extends JceStruct {
  public String sFeedsEmptyTips = "";
  public String sGuider = "";
  public String sInviteHyperLink = "";
  public String sInviteTips = "";
  public String sInviteUrl = "";
  public String sOwnerTeacherUrl = "";
  public String sView = "";
  public String sViewHyperLink = "";

  public void writeTo(JceOutputStream out)
  {
    // Empty strings are still written; only null suppresses a tag.
    if (this.sGuider != null)
      out.write(this.sGuider, 0);
    if (this.sInviteTips != null)
      out.write(this.sInviteTips, 1);
    if (this.sView != null)
      out.write(this.sView, 2);
    if (this.sOwnerTeacherUrl != null)
      out.write(this.sOwnerTeacherUrl, 3);
    if (this.sInviteUrl != null)
      out.write(this.sInviteUrl, 4);
    if (this.sFeedsEmptyTips != null)
      out.write(this.sFeedsEmptyTips, 5);
    if (this.sInviteHyperLink != null)
      out.write(this.sInviteHyperLink, 6);
    if (this.sViewHyperLink != null)
      out.write(this.sViewHyperLink, 7);
  }

  public void readFrom(JceInputStream in)
  {
    // Each field takes the value readString returns for its tag, not a passed-in default. This
    // differs from the numeric reads, which pass the current value.
    this.sGuider = in.readString(0, false);
    this.sInviteTips = in.readString(1, false);
    this.sView = in.readString(2, false);
    this.sOwnerTeacherUrl = in.readString(3, false);
    this.sInviteUrl = in.readString(4, false);
    this.sFeedsEmptyTips = in.readString(5, false);
    this.sInviteHyperLink = in.readString(6, false);
    this.sViewHyperLink = in.readString(7, false);
  }
}

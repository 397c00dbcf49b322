/*
 * Response with two strings. Tag 0 is always written and required on read. Tag 1 is written only
 * when non-null and is optional on read, so messages lacking tag 1 still decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoPKRankHeadRsp extends JceStruct {
  public String backgroundPicUrl = "";
  public String ruleUrl = "";

  public void writeTo(JceOutputStream out)
  {
    out.write(this.backgroundPicUrl, 0);
    if (this.ruleUrl != null)
      out.write(this.ruleUrl, 1);
  }

  public void readFrom(JceInputStream in)
  {
    this.backgroundPicUrl = in.readString(0, true);
    this.ruleUrl = in.readString(1, false);
  }
}

/*
 * One ranked list entry for JCE transfer: id, name, icon and a count at tags 0 to 3 are required
 * both ways, while the two counts at tags 4 and 5 are optional and dropped when zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoRankItem extends JceStruct
{
  public String icon = "";
  public int memberNum = 0;
  public int num = 0;
  public long pindaoId = 0L;
  public String pindaoName = "";
  public int topicsNum = 0;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Reads follow ascending tag order, and a missing required tag makes the read fail rather than
    // fall back to a default.
    this.pindaoId = paramJceInputStream.read(this.pindaoId, 0, true);
    this.pindaoName = paramJceInputStream.readString(1, true);
    this.icon = paramJceInputStream.readString(2, true);
    this.num = paramJceInputStream.read(this.num, 3, true);
    this.memberNum = paramJceInputStream.read(this.memberNum, 4, false);
    this.topicsNum = paramJceInputStream.read(this.topicsNum, 5, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.pindaoId, 0);
    paramJceOutputStream.write(this.pindaoName, 1);
    paramJceOutputStream.write(this.icon, 2);
    paramJceOutputStream.write(this.num, 3);
    // Zero counts are not written, and a reader that finds tag 4 or 5 absent keeps its own default
    // of 0.
    if (this.memberNum != 0)
      paramJceOutputStream.write(this.memberNum, 4);
    if (this.topicsNum != 0)
      paramJceOutputStream.write(this.topicsNum, 5);
  }
}

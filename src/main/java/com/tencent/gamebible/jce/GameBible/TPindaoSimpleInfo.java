/*
 * Brief record for one entry over JCE: id, name and icon at tags 0 to 2 are required, and the
 * description, two counts, a content type and a follow flag at tags 3 to 7 are optional. writeTo
 * mirrors readFrom tag for tag and leaves out optional values that are null or 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoSimpleInfo extends JceStruct
{
  public String desc = "";
  public int followFlag = 0;
  public int memberNum = 0;
  public int topicNum = 0;
  public long pindaoId = 0L;
  public String pindaoName = "";
  public String pindaoIcon = "";
  public int contentType = 0;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Reads go in ascending tag order to match writeTo, and a missing tag 0, 1 or 2 fails the
    // read.
    this.pindaoId = paramJceInputStream.read(this.pindaoId, 0, true);
    this.pindaoName = paramJceInputStream.readString(1, true);
    this.pindaoIcon = paramJceInputStream.readString(2, true);
    this.desc = paramJceInputStream.readString(3, false);
    this.memberNum = paramJceInputStream.read(this.memberNum, 4, false);
    this.topicNum = paramJceInputStream.read(this.topicNum, 5, false);
    this.contentType = paramJceInputStream.read(this.contentType, 6, false);
    this.followFlag = paramJceInputStream.read(this.followFlag, 7, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.pindaoId, 0);
    paramJceOutputStream.write(this.pindaoName, 1);
    paramJceOutputStream.write(this.pindaoIcon, 2);
    if (this.desc != null)
      paramJceOutputStream.write(this.desc, 3);
    // A count or flag of 0 is not sent, and reading a stream without it keeps the field's initial
    // 0.
    if (this.memberNum != 0)
      paramJceOutputStream.write(this.memberNum, 4);
    if (this.topicNum != 0)
      paramJceOutputStream.write(this.topicNum, 5);
    if (this.contentType != 0)
      paramJceOutputStream.write(this.contentType, 6);
    if (this.followFlag != 0)
      paramJceOutputStream.write(this.followFlag, 7);
  }
}

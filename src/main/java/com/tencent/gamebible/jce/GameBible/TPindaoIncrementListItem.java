/*
 * Item record with four strings and five numbers. writeTo skips null strings and zero numbers, and
 * readFrom treats every tag as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoIncrementListItem extends JceStruct {
  public int iContentType = 0;
  public int iIncrement = 0;
  public int iRank = 0;
  public int iTopicNum = 0;
  public long lPindaoId = 0L;
  public String sIcon = "";
  public String sIncrement = "";
  public String sPindaoName = "";
  public String sTips = "";

  public void writeTo(JceOutputStream out)
  {
    // Strings take tags 0 to 3 and numbers take tags 4 to 8. The tag, not the declaration order,
    // fixes the wire layout.
    if (this.sPindaoName != null)
      out.write(this.sPindaoName, 0);
    if (this.sIcon != null)
      out.write(this.sIcon, 1);
    if (this.sIncrement != null)
      out.write(this.sIncrement, 2);
    if (this.sTips != null)
      out.write(this.sTips, 3);
    if (this.lPindaoId != 0L)
      out.write(this.lPindaoId, 4);
    if (this.iRank != 0)
      out.write(this.iRank, 5);
    if (this.iIncrement != 0)
      out.write(this.iIncrement, 6);
    if (this.iContentType != 0)
      out.write(this.iContentType, 7);
    if (this.iTopicNum != 0)
      out.write(this.iTopicNum, 8);
  }

  public void readFrom(JceInputStream in)
  {
    // Unlike the numeric reads, readString is given no default, so each string field takes only
    // what the stream returns for its tag, not its prior value.
    this.sPindaoName = in.readString(0, false);
    this.sIcon = in.readString(1, false);
    this.sIncrement = in.readString(2, false);
    this.sTips = in.readString(3, false);
    // Numeric reads pass the current value. An absent tag, such as iRank left out by the writer
    // because it was 0, keeps the field unchanged.
    this.lPindaoId = in.read(this.lPindaoId, 4, false);
    this.iRank = in.read(this.iRank, 5, false);
    this.iIncrement = in.read(this.iIncrement, 6, false);
    this.iContentType = in.read(this.iContentType, 7, false);
    this.iTopicNum = in.read(this.iTopicNum, 8, false);
  }
}

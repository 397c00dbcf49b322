/*
 * Serializes one rank entry over JCE: position, a nested user record and score at tags 0 to 2 are
 * required, and level at tag 3 is optional; readFrom and writeTo must keep the same tags as the
 * peer.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoRankInfo extends JceStruct
{
  /**
   * Shared type template that tells the stream which struct to decode at tag 1; it is created on
   * the first read and reused by every instance.
   */
  static TUserInfo cache_userInfo;
  public int iLevel = 0;
  public int iRankIndex = 0;
  public int iScore = 0;
  public TUserInfo userInfo = null;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.iRankIndex = paramJceInputStream.read(this.iRankIndex, 0, true);
    if (cache_userInfo == null)
      cache_userInfo = new TUserInfo();
    this.userInfo = ((TUserInfo)paramJceInputStream.read(cache_userInfo, 1, true));
    this.iScore = paramJceInputStream.read(this.iScore, 2, true);
    // An absent tag 3 leaves iLevel at its current value, which is 0 on a fresh object.
    this.iLevel = paramJceInputStream.read(this.iLevel, 3, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.iRankIndex, 0);
    paramJceOutputStream.write(this.userInfo, 1);
    paramJceOutputStream.write(this.iScore, 2);
    // A level of 0 is omitted and reads back as 0, so the round trip still holds.
    if (this.iLevel != 0)
      paramJceOutputStream.write(this.iLevel, 3);
  }
}

/*
 * Describes a live program: a required gameId and tvId at tags 0 and 1, then eleven optional
 * fields at tags 2 to 12, ending with a nested brief user profile. readFrom decodes the tags in
 * ascending order and writeTo mirrors it, emitting the optional strings and the profile only when
 * non-null and the numbers only when nonzero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveProgramInfo
  extends JceStruct
{
  /**
   * Static template created on the first readFrom and shared by all instances; it tells the stream
   * which struct type to decode at tag 12.
   */
  static TBriefUserInfo cache_userInfo;
  public long gameId = 0L;
  public long tvId = 0L;
  public String tvIcon = "";
  public String tvName = "";
  public String programName = "";
  public String sStreamId = "";
  /**
   * An int, unlike the long praiseNum in the praise request, so values above Integer.MAX_VALUE
   * cannot be carried here.
   */
  public int praiseNum = 0;
  public String showWord = "";
  public int status = 0;
  public long beginTime = 0L;
  public long currentTime = 0L;
  public String bgImgUrl = "";
  public TBriefUserInfo userInfo = null;
  
  public TLiveProgramInfo() {}
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.gameId = stream.read(this.gameId, 0, true);
    this.tvId = stream.read(this.tvId, 1, true);
    this.tvIcon = stream.readString(2, false);
    this.tvName = stream.readString(3, false);
    this.programName = stream.readString(4, false);
    this.sStreamId = stream.readString(5, false);
    this.praiseNum = stream.read(this.praiseNum, 6, false);
    this.showWord = stream.readString(7, false);
    this.status = stream.read(this.status, 8, false);
    this.beginTime = stream.read(this.beginTime, 9, false);
    this.currentTime = stream.read(this.currentTime, 10, false);
    this.bgImgUrl = stream.readString(11, false);
    if (cache_userInfo == null) {
      cache_userInfo = new TBriefUserInfo();
    }
    this.userInfo = ((TBriefUserInfo)stream.read(cache_userInfo, 12, false));
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    // Both ids are written even when zero because readFrom requires tags 0 and 1.
    stream.write(this.gameId, 0);
    stream.write(this.tvId, 1);
    if (this.tvIcon != null) {
      stream.write(this.tvIcon, 2);
    }
    if (this.tvName != null) {
      stream.write(this.tvName, 3);
    }
    if (this.programName != null) {
      stream.write(this.programName, 4);
    }
    if (this.sStreamId != null) {
      stream.write(this.sStreamId, 5);
    }
    if (this.praiseNum != 0) {
      stream.write(this.praiseNum, 6);
    }
    if (this.showWord != null) {
      stream.write(this.showWord, 7);
    }
    if (this.status != 0) {
      stream.write(this.status, 8);
    }
    if (this.beginTime != 0L) {
      stream.write(this.beginTime, 9);
    }
    if (this.currentTime != 0L) {
      stream.write(this.currentTime, 10);
    }
    if (this.bgImgUrl != null) {
      stream.write(this.bgImgUrl, 11);
    }
    if (this.userInfo != null) {
      stream.write(this.userInfo, 12);
    }
  }
}

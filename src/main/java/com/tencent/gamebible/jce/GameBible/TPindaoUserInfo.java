/*
 * Per-user record moved over JCE. A nested user struct, a level and three boolean flags at tags 0
 * to 4 are required; a last write time, a group tag, a group id and a level description at tags 5
 * to 8 are optional. writeTo follows readFrom's tag order and skips optional values that are null
 * or 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoUserInfo extends JceStruct
{
  /**
   * Type template for decoding the nested struct at tag 0; it is created on the first read and
   * shared across instances.
   */
  static TUserInfo cache_userInfo;
  /**
   * The true defaults of the three flags never reach a reader, since tags 2 to 4 are required and
   * are always read and written.
   */
  public boolean bIsGag = true;
  public boolean bIsPindaoManager = true;
  public boolean bIsPindaoOwner = true;
  public int iGroupId = 0;
  public int iLastWriteTime = 0;
  public int iLevel = 0;
  public String sGroupTag = "";
  public String sLevelDesc = "";
  public TUserInfo userInfo = null;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    if (cache_userInfo == null)
      cache_userInfo = new TUserInfo();
    this.userInfo = ((TUserInfo)paramJceInputStream.read(cache_userInfo, 0, true));
    this.iLevel = paramJceInputStream.read(this.iLevel, 1, true);
    this.bIsPindaoOwner = paramJceInputStream.read(this.bIsPindaoOwner, 2, true);
    this.bIsGag = paramJceInputStream.read(this.bIsGag, 3, true);
    this.bIsPindaoManager = paramJceInputStream.read(this.bIsPindaoManager, 4, true);
    this.iLastWriteTime = paramJceInputStream.read(this.iLastWriteTime, 5, false);
    this.sGroupTag = paramJceInputStream.readString(6, false);
    this.iGroupId = paramJceInputStream.read(this.iGroupId, 7, false);
    this.sLevelDesc = paramJceInputStream.readString(8, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.userInfo, 0);
    paramJceOutputStream.write(this.iLevel, 1);
    paramJceOutputStream.write(this.bIsPindaoOwner, 2);
    paramJceOutputStream.write(this.bIsGag, 3);
    paramJceOutputStream.write(this.bIsPindaoManager, 4);
    // For example, iLastWriteTime 0 and iGroupId 5 write tag 7 but not tag 5, while an empty group
    // tag or description is still sent.
    if (this.iLastWriteTime != 0)
      paramJceOutputStream.write(this.iLastWriteTime, 5);
    if (this.sGroupTag != null)
      paramJceOutputStream.write(this.sGroupTag, 6);
    if (this.iGroupId != 0)
      paramJceOutputStream.write(this.iGroupId, 7);
    if (this.sLevelDesc != null)
      paramJceOutputStream.write(this.sLevelDesc, 8);
  }
}

/*
 * Pairs an invited user's profile struct at tag 0 with an invitation time at tag 1. writeTo leaves
 * out a null profile and a zero time, and readFrom falls back to the field's current value for
 * each tag that is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TInvitedUserInfo
  extends JceStruct
{
  /**
   * Static template created on the first readFrom and shared by all instances; it tells the stream
   * which struct type to decode at tag 0.
   */
  static TUserInfo cache_user_info;
  public long invited_time = 0L;
  public TUserInfo user_info = null;
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    if (cache_user_info == null) {
      cache_user_info = new TUserInfo();
    }
    this.user_info = ((TUserInfo)stream.read(cache_user_info, 0, false));
    this.invited_time = stream.read(this.invited_time, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.user_info != null) {
      stream.write(this.user_info, 0);
    }
    if (this.invited_time != 0L) {
      stream.write(this.invited_time, 1);
    }
  }
}

/*
 * Carries one invite code as optional JCE tag 0; writeTo leaves the tag out when the code is null,
 * and readFrom accepts input without it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckInviteCodeReq
  extends JceStruct
{
  public String invite_code = "";
  
  public TCheckInviteCodeReq() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.invite_code = inputStream.readString(0, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.invite_code != null) {
      outputStream.write(this.invite_code, 0);
    }
  }
}

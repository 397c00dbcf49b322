/*
 * Pairs a required int flag at tag 0 with an optional long owner at tag 1 for JCE transfer.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoRoleInfo extends JceStruct
{
  public long pindao_owner = 0L;
  public int role_flag = 0;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.role_flag = paramJceInputStream.read(this.role_flag, 0, true);
    this.pindao_owner = paramJceInputStream.read(this.pindao_owner, 1, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.role_flag, 0);
    // An owner of 0 is skipped on write and reads back as 0 from the field's default when tag 1 is
    // missing.
    if (this.pindao_owner != 0L)
      paramJceOutputStream.write(this.pindao_owner, 1);
  }
}

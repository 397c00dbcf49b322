/*
 * Request with a single optional long id at tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoSignUpReq extends JceStruct
{
  public long pindaoId = 0L;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.pindaoId = paramJceInputStream.read(this.pindaoId, 0, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // An id of 0 is not written, and readFrom then keeps its default of 0, so a 0 id and an absent
    // tag read the same.
    if (this.pindaoId != 0L)
      paramJceOutputStream.write(this.pindaoId, 0);
  }
}

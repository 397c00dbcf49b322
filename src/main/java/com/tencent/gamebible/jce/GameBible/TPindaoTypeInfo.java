/*
 * Pairs a required int type at tag 0 with an optional long at tag 1 for JCE transfer.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoTypeInfo extends JceStruct
{
  public long jumpId = 0L;
  public int type = 0;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.type = paramJceInputStream.read(this.type, 0, true);
    this.jumpId = paramJceInputStream.read(this.jumpId, 1, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.type, 0);
    // A jumpId of 0 is left out and reads back as the field's default of 0.
    if (this.jumpId != 0L)
      paramJceOutputStream.write(this.jumpId, 1);
  }
}

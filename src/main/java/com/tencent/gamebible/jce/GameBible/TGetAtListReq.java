/*
 * Paging request with start and size at tags 0 and 1; a zero value is omitted on write, and
 * readFrom then keeps whatever the field already holds.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetAtListReq extends JceStruct
{
  public int size = 0;
  public int start = 0;

  public void readFrom(JceInputStream stream)
  {
    this.start = stream.read(this.start, 0, false);
    this.size = stream.read(this.size, 1, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.start != 0)
    {
      stream.write(this.start, 0);
    }
    if (this.size != 0)
    {
      stream.write(this.size, 1);
    }
  }
}

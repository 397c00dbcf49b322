/*
 * Returns a single optional result code at tag 0; a code of 0 is not written, so a reader falls
 * back to the field's current value, which is 0 on a fresh instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLivePraiseRsp
  extends JceStruct
{
  public int resultCode = 0;
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.resultCode = stream.read(this.resultCode, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.resultCode != 0) {
      stream.write(this.resultCode, 0);
    }
  }
}

/*
 * Carries a result code as required JCE tag 0, which is always written, plus an optional message
 * at tag 1 that is left out on write when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TClientLogRsp
  extends JceStruct
{
  public String msg = "";
  public int ret = 0;
  
  public TClientLogRsp() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.ret = inputStream.read(this.ret, 0, true);
    this.msg = inputStream.readString(1, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ret, 0);
    if (this.msg != null) {
      outputStream.write(this.msg, 1);
    }
  }
}

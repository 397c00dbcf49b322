/*
 * Carries one int result as optional JCE tag 0; it is omitted on write when it is 0, and on read
 * it keeps its current value when the tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckPublishStatusRsp
  extends JceStruct
{
  public int ret = 0;
  
  public TCheckPublishStatusRsp() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.ret = inputStream.read(this.ret, 0, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.ret != 0) {
      outputStream.write(this.ret, 0);
    }
  }
}

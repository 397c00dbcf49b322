/*
 * Response header with only a required int protocol version at tag 0, always read and written.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPkgRspHead extends JceStruct
{
  public int protocolVer = 0;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.protocolVer = paramJceInputStream.read(this.protocolVer, 0, true);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.protocolVer, 0);
  }
}

/*
 * Wraps one required string at tag 0 that is written unconditionally; a stream without tag 0 fails
 * to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveChatTextMsg
  extends JceStruct
{
  public String textMsg = "";
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.textMsg = stream.readString(0, true);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.textMsg, 0);
  }
}

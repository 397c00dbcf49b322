/*
 * Carries one ticket string as required JCE tag 0: readFrom fails if the tag is missing, and
 * writeTo always writes it, so ticket must not be null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckTicketReq
  extends JceStruct
{
  public String ticket = "";
  
  public TCheckTicketReq() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.ticket = inputStream.readString(0, true);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ticket, 0);
  }
}

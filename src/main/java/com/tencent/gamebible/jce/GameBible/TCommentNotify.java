/*
 * Carries one comment text as required JCE tag 0; reading fails without it, and writeTo always
 * writes it, so content must be non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCommentNotify
  extends JceStruct
{
  public String content = "";
  
  public TCommentNotify() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.content = inputStream.readString(0, true);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.content, 0);
  }
}

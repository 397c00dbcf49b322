/*
 * Holds an optional praise count at tag 0 that defaults to 1; writeTo skips a count of 1, so an
 * absent tag decodes to 1 on a fresh instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveChatPraiseMsg
  extends JceStruct
{
  public int praiseNumber = 1;
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.praiseNumber = stream.read(this.praiseNumber, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.praiseNumber != 1) {
      stream.write(this.praiseNumber, 0);
    }
  }
}

/*
 * Describes a gift by a required id at tag 0 and an optional count at tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveChatGiftMsg
  extends JceStruct
{
  public int giftId = 0;
  /**
   * Defaults to 1, and writeTo omits a count of 1, so a fresh instance decoded from a message
   * without tag 1 reads as one gift.
   */
  public int giftNumber = 1;
  
  public TLiveChatGiftMsg() {}
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.giftId = stream.read(this.giftId, 0, true);
    this.giftNumber = stream.read(this.giftNumber, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.giftId, 0);
    if (this.giftNumber != 1) {
      stream.write(this.giftNumber, 1);
    }
  }
}

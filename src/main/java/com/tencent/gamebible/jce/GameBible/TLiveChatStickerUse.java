/*
 * Records a sticker use with optional fields at tags 0, 1, 3, 4 and 5; tag 2 is not used, so id
 * sits at tag 3 on both the read and the write side.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveChatStickerUse
  extends JceStruct
{
  public long operUid = 0L;
  public String showMsg = "";
  public long id = 0L;
  /**
   * Defaults to 1, and writeTo skips a value of 1, so only other sticker types go on the wire.
   */
  public int stickerType = 1;
  public String streamId = "";
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.operUid = stream.read(this.operUid, 0, false);
    this.showMsg = stream.readString(1, false);
    this.id = stream.read(this.id, 3, false);
    this.stickerType = stream.read(this.stickerType, 4, false);
    this.streamId = stream.readString(5, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.operUid != 0L) {
      stream.write(this.operUid, 0);
    }
    if (this.showMsg != null) {
      stream.write(this.showMsg, 1);
    }
    if (this.id != 0L) {
      stream.write(this.id, 3);
    }
    if (this.stickerType != 1) {
      stream.write(this.stickerType, 4);
    }
    if (this.streamId != null) {
      stream.write(this.streamId, 5);
    }
  }
}

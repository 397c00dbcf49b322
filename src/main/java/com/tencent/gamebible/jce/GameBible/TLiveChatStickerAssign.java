/*
 * Two optional fields: a long at tag 0, written only when nonzero, and a string at tag 1, written
 * only when non-null, so an empty string still goes on the wire.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveChatStickerAssign
  extends JceStruct
{
  public long toUid = 0L;
  public String showMsg = "";
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.toUid = stream.read(this.toUid, 0, false);
    this.showMsg = stream.readString(1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.toUid != 0L) {
      stream.write(this.toUid, 0);
    }
    if (this.showMsg != null) {
      stream.write(this.showMsg, 1);
    }
  }
}

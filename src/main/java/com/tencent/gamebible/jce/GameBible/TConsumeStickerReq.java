/*
 * Sticker request serialized as JCE tags 0 to 3: tvId and stickerType are required and always
 * written, while id is omitted when it is 0 and streamId when it is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TConsumeStickerReq
  extends JceStruct
{
  public long id = 0L;
  public int stickerType = 0;
  public String streamId = "";
  public long tvId = 0L;
  
  public TConsumeStickerReq() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.tvId = inputStream.read(this.tvId, 0, true);
    this.stickerType = inputStream.read(this.stickerType, 1, true);
    // id is read with its current value as the fallback, so a fresh instance reading input without
    // tag 2 keeps id at 0.
    this.id = inputStream.read(this.id, 2, false);
    this.streamId = inputStream.readString(3, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.tvId, 0);
    outputStream.write(this.stickerType, 1);
    if (this.id != 0L) {
      outputStream.write(this.id, 2);
    }
    if (this.streamId != null) {
      outputStream.write(this.streamId, 3);
    }
  }
}

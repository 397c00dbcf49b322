/*
 * Describes a sticker erase action: an optional type, id, list of points, two float sizes and a
 * flag at tags 0 to 5. writeTo omits every field left at its default (zero, null or false), and
 * readFrom restores the tags in the same order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TLiveChatStickerErase
  extends JceStruct
{
  /**
   * Static element template, built on the first read and shared by all instances.
   */
  static ArrayList<TStickerPoint> cache_line;
  public int type = 0;
  public long id = 0L;
  public ArrayList<TStickerPoint> line = null;
  public float len = 0.0F;
  public float high = 0.0F;
  public boolean bErase = false;
  
  public TLiveChatStickerErase() {}
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.type = stream.read(this.type, 0, false);
    this.id = stream.read(this.id, 1, false);
    if (cache_line == null)
    {
      // One placeholder TStickerPoint tells the list reader which element type to decode.
      cache_line = new ArrayList();
      TStickerPoint point = new TStickerPoint();
      cache_line.add(point);
    }
    this.line = ((ArrayList)stream.read(cache_line, 2, false));
    this.len = stream.read(this.len, 3, false);
    this.high = stream.read(this.high, 4, false);
    this.bErase = stream.read(this.bErase, 5, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.type != 0) {
      stream.write(this.type, 0);
    }
    if (this.id != 0L) {
      stream.write(this.id, 1);
    }
    if (this.line != null) {
      stream.write(this.line, 2);
    }
    // The comparison is exact, so any nonzero size is written, while -0.0F compares equal to 0.0F
    // and is skipped.
    if (this.len != 0.0F) {
      stream.write(this.len, 3);
    }
    if (this.high != 0.0F) {
      stream.write(this.high, 4);
    }
    if (this.bErase) {
      stream.write(this.bErase, 5);
    }
  }
}

/*
 * Request for one page of an answerer ranking in a game: game_id at tag 0, then index and size.
 * Each field is optional; a zero value is not written and reads back as the field's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetAnswererRankReq extends JceStruct
{
  public int index = 0;
  public int size = 0;
  public long game_id = 0L;

  public void readFrom(JceInputStream stream)
  {
    this.game_id = stream.read(this.game_id, 0, false);
    this.index = stream.read(this.index, 1, false);
    this.size = stream.read(this.size, 2, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.game_id != 0L)
    {
      stream.write(this.game_id, 0);
    }
    if (this.index != 0)
    {
      stream.write(this.index, 1);
    }
    if (this.size != 0)
    {
      stream.write(this.size, 2);
    }
  }
}

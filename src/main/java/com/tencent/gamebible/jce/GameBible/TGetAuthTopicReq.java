/*
 * Paging request scoped to one game: game_id at tag 0, start at tag 1, size at tag 2. Both methods
 * walk the tags in ascending order, and zero values are skipped on write.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetAuthTopicReq extends JceStruct
{
  public long game_id = 0L;
  public int size = 0;
  public int start = 0;

  public void readFrom(JceInputStream stream)
  {
    this.game_id = stream.read(this.game_id, 0, false);
    this.start = stream.read(this.start, 1, false);
    this.size = stream.read(this.size, 2, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.game_id != 0L)
    {
      stream.write(this.game_id, 0);
    }
    if (this.start != 0)
    {
      stream.write(this.start, 1);
    }
    if (this.size != 0)
    {
      stream.write(this.size, 2);
    }
  }
}

/*
 * Paging request for a user's list: uid at tag 0, start_index at tag 1, page_size at tag 2. Each
 * field is optional, so zero is never written, and readFrom falls back to the field's current
 * value for any absent tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetBeFollowUserListReq extends JceStruct
{
  public int page_size = 0;
  public int start_index = 0;
  public long uid = 0L;

  public void readFrom(JceInputStream stream)
  {
    this.uid = stream.read(this.uid, 0, false);
    this.start_index = stream.read(this.start_index, 1, false);
    this.page_size = stream.read(this.page_size, 2, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.uid != 0L)
    {
      stream.write(this.uid, 0);
    }
    if (this.start_index != 0)
    {
      stream.write(this.start_index, 1);
    }
    if (this.page_size != 0)
    {
      stream.write(this.page_size, 2);
    }
  }
}

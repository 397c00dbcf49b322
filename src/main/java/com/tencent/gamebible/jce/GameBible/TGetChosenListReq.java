/*
 * Paging request with a required biz_id at tag 0 and optional start_index and page_size at tags 1
 * and 2. biz_id is always written, even as zero; the other two only when non-zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetChosenListReq extends JceStruct
{
  public int biz_id = 0;
  public int page_size = 0;
  public int start_index = 0;

  public void readFrom(JceInputStream stream)
  {
    this.biz_id = stream.read(this.biz_id, 0, true);
    this.start_index = stream.read(this.start_index, 1, false);
    this.page_size = stream.read(this.page_size, 2, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.biz_id, 0);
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

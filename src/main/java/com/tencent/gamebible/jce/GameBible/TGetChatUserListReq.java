/*
 * Paging request for one session: session_id, start_index and page_size at tags 0 to 2, all
 * required. writeTo therefore writes every field even when zero, and readFrom fails if any tag is
 * missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetChatUserListReq extends JceStruct
{
  public int page_size = 0;
  public int start_index = 0;
  public long session_id = 0L;

  public void readFrom(JceInputStream stream)
  {
    this.session_id = stream.read(this.session_id, 0, true);
    this.start_index = stream.read(this.start_index, 1, true);
    this.page_size = stream.read(this.page_size, 2, true);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.session_id, 0);
    stream.write(this.start_index, 1);
    stream.write(this.page_size, 2);
  }
}

/*
 * Requests topics for a pindao. The pindao id and reply time are required tags 0 and 1 and are
 * always written. The batch size, feeds type and plat are optional tags 2 to 4, each omitted when
 * 0. readFrom reads the five tags in the same ascending order that writeTo emits them.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTopicListReq extends JceStruct
{
  public long pindao_id = 0L;
  public int iBatchNum = 0;
  public int feeds_type = 0;
  public int plat = 0;
  public long reply_time = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.pindao_id = inputStream.read(this.pindao_id, 0, true);
    this.reply_time = inputStream.read(this.reply_time, 1, true);
    this.iBatchNum = inputStream.read(this.iBatchNum, 2, false);
    this.feeds_type = inputStream.read(this.feeds_type, 3, false);
    this.plat = inputStream.read(this.plat, 4, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.pindao_id, 0);
    outputStream.write(this.reply_time, 1);
    if (this.iBatchNum != 0)
      outputStream.write(this.iBatchNum, 2);
    if (this.feeds_type != 0)
      outputStream.write(this.feeds_type, 3);
    if (this.plat != 0)
      outputStream.write(this.plat, 4);
  }
}

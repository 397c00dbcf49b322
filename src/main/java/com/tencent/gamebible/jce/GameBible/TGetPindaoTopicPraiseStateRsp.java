/*
 * Returns a topic's praise state as required tag 0, which is always written, and a praise count as
 * optional tag 1, which is written only when non-zero. A missing count keeps the reader's current
 * value, which is 0 for a new instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTopicPraiseStateRsp extends JceStruct
{
  public int praise_num = 0;
  public int state = 0;

  public void readFrom(JceInputStream inputStream)
  {
    this.state = inputStream.read(this.state, 0, true);
    this.praise_num = inputStream.read(this.praise_num, 1, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.state, 0);
    if (this.praise_num != 0)
      outputStream.write(this.praise_num, 1);
  }
}

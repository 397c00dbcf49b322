/*
 * Asks for the praise state of one topic, sending its id as required JCE tag 0. writeTo always
 * emits the id, even when it is 0, and readFrom fails without it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTopicPraiseStateReq extends JceStruct
{
  public long topic_id = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.topic_id = inputStream.read(this.topic_id, 0, true);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.topic_id, 0);
  }
}

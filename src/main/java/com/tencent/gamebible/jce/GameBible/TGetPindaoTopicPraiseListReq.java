/*
 * Requests a page of praise entries for a topic as three required JCE tags: topic id (0), start
 * (1) and size (2). All three are written unconditionally, so a zero start or size still reaches
 * the wire, and readFrom fails if any is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTopicPraiseListReq extends JceStruct
{
  public int size = 0;
  public int start = 0;
  public long topic_id = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.topic_id = inputStream.read(this.topic_id, 0, true);
    this.start = inputStream.read(this.start, 1, true);
    this.size = inputStream.read(this.size, 2, true);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.topic_id, 0);
    outputStream.write(this.start, 1);
    outputStream.write(this.size, 2);
  }
}

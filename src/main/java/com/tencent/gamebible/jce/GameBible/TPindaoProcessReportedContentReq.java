/*
 * Request pairing a topic id in tag 0 with a handling type in tag 1. Both are always written and
 * both are required, so decoding fails if either is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoProcessReportedContentReq extends JceStruct {
  public int handleType = 0;
  public long topicId = 0L;

  public void writeTo(JceOutputStream out)
  {
    out.write(this.topicId, 0);
    out.write(this.handleType, 1);
  }

  public void readFrom(JceInputStream in)
  {
    this.topicId = in.read(this.topicId, 0, true);
    this.handleType = in.read(this.handleType, 1, true);
  }
}

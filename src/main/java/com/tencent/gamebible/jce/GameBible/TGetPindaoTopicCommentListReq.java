/*
 * Requests a batch of comments for a topic. The topic id (tag 0) and start index (tag 1) are
 * required and always written. The batch size (tag 2) is optional: it is omitted when 0 and kept
 * at its current value on read when absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTopicCommentListReq extends JceStruct
{
  public int iBatchNum = 0;
  public int iStartIndex = 0;
  public long topic_id = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.topic_id = inputStream.read(this.topic_id, 0, true);
    this.iStartIndex = inputStream.read(this.iStartIndex, 1, true);
    this.iBatchNum = inputStream.read(this.iBatchNum, 2, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.topic_id, 0);
    outputStream.write(this.iStartIndex, 1);
    if (this.iBatchNum != 0)
      outputStream.write(this.iBatchNum, 2);
  }
}

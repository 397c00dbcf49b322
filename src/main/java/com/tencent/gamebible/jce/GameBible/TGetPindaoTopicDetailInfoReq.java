/*
 * Requests details of one topic. The id is required tag 0 and is always written. plat is optional
 * tag 1: it is written only when non-zero and otherwise read back as the field's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTopicDetailInfoReq extends JceStruct
{
  public int plat = 0;
  public long topic_id = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.topic_id = inputStream.read(this.topic_id, 0, true);
    this.plat = inputStream.read(this.plat, 1, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.topic_id, 0);
    if (this.plat != 0)
      outputStream.write(this.plat, 1);
  }
}

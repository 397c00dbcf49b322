/*
 * Request with a required videoId at tag 0 and a required startTime at tag 1; both are always
 * written, and a missing tag makes readFrom fail.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetBulletCurtainReq extends JceStruct
{
  public int startTime = 0;
  public String videoId = "";

  public void readFrom(JceInputStream stream)
  {
    this.videoId = stream.readString(0, true);
    this.startTime = stream.read(this.startTime, 1, true);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.videoId, 0);
    stream.write(this.startTime, 1);
  }
}

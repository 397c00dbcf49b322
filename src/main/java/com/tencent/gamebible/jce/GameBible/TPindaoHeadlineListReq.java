/*
 * Request whose four numeric fields are all optional on the wire. writeTo leaves out any field
 * equal to zero, and readFrom passes each current value in as the default.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoHeadlineListReq extends JceStruct {
  public int size = 0;
  public int start_index = 0;
  public long time_stamp = 0L;
  public long uid = 0L;

  public void writeTo(JceOutputStream out)
  {
    // Example: with uid 0, start_index 0, size 20 and time_stamp 0, only tag 2 is sent. On decode,
    // tags 0, 1 and 3 are absent and keep 0.
    if (this.uid != 0L)
      out.write(this.uid, 0);
    if (this.start_index != 0)
      out.write(this.start_index, 1);
    if (this.size != 0)
      out.write(this.size, 2);
    if (this.time_stamp != 0L)
      out.write(this.time_stamp, 3);
  }

  public void readFrom(JceInputStream in)
  {
    this.uid = in.read(this.uid, 0, false);
    this.start_index = in.read(this.start_index, 1, false);
    this.size = in.read(this.size, 2, false);
    this.time_stamp = in.read(this.time_stamp, 3, false);
  }
}

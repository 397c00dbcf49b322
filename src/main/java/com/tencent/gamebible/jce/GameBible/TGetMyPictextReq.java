/*
 * Paging request with an index under tag 0, a count under tag 1 and a uid under tag 2; writeTo
 * omits each one that is zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMyPictextReq
  extends JceStruct
{
  public int index = 0;
  public int num = 0;
  public long uid = 0L;
  
  public void writeTo(JceOutputStream stream)
  {
    if (this.index != 0) {
      stream.write(this.index, 0);
    }
    if (this.num != 0) {
      stream.write(this.num, 1);
    }
    if (this.uid != 0L) {
      stream.write(this.uid, 2);
    }
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Absent tags keep the current values. For example, a request with only num 10 encodes just
    // tag 1, and decoding it leaves index and uid at 0.
    this.index = stream.read(this.index, 0, false);
    this.num = stream.read(this.num, 1, false);
    this.uid = stream.read(this.uid, 2, false);
  }
}

/*
 * Request with a uid under tag 0 and a list of Long pindao ids under tag 1; each is sent only when
 * it is non-zero or non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMultiPindaoLatestMedalReq
  extends JceStruct
{
  static ArrayList<Long> cache_pindaoList;
  public ArrayList<Long> pindaoList = null;
  public long uid = 0L;
  
  public void writeTo(JceOutputStream stream)
  {
    if (this.uid != 0L) {
      stream.write(this.uid, 0);
    }
    if (this.pindaoList != null) {
      stream.write(this.pindaoList, 1);
    }
  }
  
  public void readFrom(JceInputStream stream)
  {
    this.uid = stream.read(this.uid, 0, false);
    // A list holding one Long 0 is the prototype telling the stream the elements are longs. It is
    // built once per class.
    if (cache_pindaoList == null)
    {
      cache_pindaoList = new ArrayList();
      Long value = Long.valueOf(0L);
      cache_pindaoList.add(value);
    }
    this.pindaoList = ((ArrayList)stream.read(cache_pindaoList, 1, false));
  }
}

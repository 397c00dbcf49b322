/*
 * Response carrying a list of headline records plus a next index and a next timestamp. Each is
 * written only when non-null or non-zero, and each is read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoHeadlineListRsp extends JceStruct {
  static ArrayList<THeadlineInfo> cache_list;
  public ArrayList<THeadlineInfo> list = null;
  public int next_index = 0;
  public long next_time_stamp = 0L;

  public void writeTo(JceOutputStream out)
  {
    // An empty but non-null list is still sent as tag 0. Only null suppresses it.
    if (this.list != null)
      out.write(this.list, 0);
    if (this.next_index != 0)
      out.write(this.next_index, 1);
    if (this.next_time_stamp != 0L)
      out.write(this.next_time_stamp, 2);
  }

  public void readFrom(JceInputStream in)
  {
    // The template element sets THeadlineInfo as the decoded element type for tag 0. The static
    // list is built on the first decode and reused by later ones.
    if (cache_list == null)
    {
      cache_list = new ArrayList();
      THeadlineInfo template = new THeadlineInfo();
      cache_list.add(template);
    }
    this.list = ((ArrayList)in.read(cache_list, 0, false));
    this.next_index = in.read(this.next_index, 1, false);
    this.next_time_stamp = in.read(this.next_time_stamp, 2, false);
  }
}

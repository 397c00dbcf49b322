/*
 * Response holding one page of answerer entries plus next_index for the next request. The static
 * list with a single TAnswererInfo is built once, shared by all instances, and tells the reader
 * the element type for tag 0; a null user_list is not written.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAnswererRankRsp extends JceStruct
{
  static ArrayList<TAnswererInfo> cache_user_list;
  public int next_index = 0;
  public ArrayList<TAnswererInfo> user_list = null;

  public void readFrom(JceInputStream stream)
  {
    if (cache_user_list == null)
    {
      cache_user_list = new ArrayList();
      cache_user_list.add(new TAnswererInfo());
    }
    this.user_list = ((ArrayList)stream.read(cache_user_list, 0, false));
    this.next_index = stream.read(this.next_index, 1, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.user_list != null)
    {
      stream.write(this.user_list, 0);
    }
    if (this.next_index != 0)
    {
      stream.write(this.next_index, 1);
    }
  }
}

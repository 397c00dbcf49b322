/*
 * Response with a page of TUserInfo entries at tag 0 and next_index at tag 1. The shared static
 * list, seeded on first read with one TUserInfo, only tells the reader which element type to
 * decode; a null list and a zero index are not written.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAtListRsp extends JceStruct
{
  static ArrayList<TUserInfo> cache_user_list;
  public int next_index = 0;
  public ArrayList<TUserInfo> user_list = null;

  public void readFrom(JceInputStream stream)
  {
    if (cache_user_list == null)
    {
      cache_user_list = new ArrayList();
      cache_user_list.add(new TUserInfo());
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

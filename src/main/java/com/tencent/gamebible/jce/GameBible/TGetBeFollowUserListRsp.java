/*
 * Response with next_index at tag 0 and a list of FollowUserItem at tag 1, read and written in
 * that order. The static list, seeded once with a single FollowUserItem and shared by all
 * instances, only gives the reader the element type.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetBeFollowUserListRsp extends JceStruct
{
  static ArrayList<FollowUserItem> cache_user_list;
  public int next_index = 0;
  public ArrayList<FollowUserItem> user_list = null;

  public void readFrom(JceInputStream stream)
  {
    this.next_index = stream.read(this.next_index, 0, false);
    if (cache_user_list == null)
    {
      cache_user_list = new ArrayList();
      cache_user_list.add(new FollowUserItem());
    }
    this.user_list = ((ArrayList)stream.read(cache_user_list, 1, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.next_index != 0)
    {
      stream.write(this.next_index, 0);
    }
    if (this.user_list != null)
    {
      stream.write(this.user_list, 1);
    }
  }
}

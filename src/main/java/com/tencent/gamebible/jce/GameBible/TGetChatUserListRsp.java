/*
 * Response with a required list of TUserInfo at tag 0 and a required next_index at tag 1, both
 * written unconditionally. The static list, seeded once with a single TUserInfo and shared by all
 * instances, tells the reader the element type.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetChatUserListRsp extends JceStruct
{
  static ArrayList<TUserInfo> cache_chat_user_list;
  public int next_index = 0;
  public ArrayList<TUserInfo> chat_user_list = null;

  public void readFrom(JceInputStream stream)
  {
    if (cache_chat_user_list == null)
    {
      cache_chat_user_list = new ArrayList();
      cache_chat_user_list.add(new TUserInfo());
    }
    this.chat_user_list = ((ArrayList)stream.read(cache_chat_user_list, 0, true));
    this.next_index = stream.read(this.next_index, 1, true);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.chat_user_list, 0);
    stream.write(this.next_index, 1);
  }
}

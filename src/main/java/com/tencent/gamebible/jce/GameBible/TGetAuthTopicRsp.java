/*
 * Response with a list of TWaitAuthTopic entries and an is_end flag. The static list seeded with
 * one element serves only as the element-type template for tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAuthTopicRsp extends JceStruct
{
  static ArrayList<TWaitAuthTopic> cache_topic_list;
  public boolean is_end = false;
  public ArrayList<TWaitAuthTopic> topic_list = null;

  public void readFrom(JceInputStream stream)
  {
    if (cache_topic_list == null)
    {
      cache_topic_list = new ArrayList();
      cache_topic_list.add(new TWaitAuthTopic());
    }
    this.topic_list = ((ArrayList)stream.read(cache_topic_list, 0, false));
    this.is_end = stream.read(this.is_end, 1, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.topic_list != null)
    {
      stream.write(this.topic_list, 0);
    }
    // is_end defaults to false, so only true is written; an absent tag 1 reads back as the current
    // value.
    if (this.is_end)
    {
      stream.write(this.is_end, 1);
    }
  }
}

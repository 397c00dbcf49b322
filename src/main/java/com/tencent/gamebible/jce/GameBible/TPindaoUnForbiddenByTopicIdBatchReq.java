/*
 * Batch request carrying one required list of long topic ids at tag 0, always written by writeTo.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoUnForbiddenByTopicIdBatchReq extends JceStruct
{
  static ArrayList<Long> cache_topicIdList;
  public ArrayList<Long> topicIdList = null;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // The lazily built static template holds one 0L so the decoder knows the list items are Longs;
    // it is shared by every instance.
    if (cache_topicIdList == null)
    {
      cache_topicIdList = new ArrayList();
      cache_topicIdList.add(Long.valueOf(0L));
    }
    this.topicIdList = ((ArrayList)paramJceInputStream.read(cache_topicIdList, 0, true));
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.topicIdList, 0);
  }
}

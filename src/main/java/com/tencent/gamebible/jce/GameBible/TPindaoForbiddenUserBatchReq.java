/*
 * Carries a list of user ids in tag 0, which is always written and is required on read, so
 * decoding fails when a message lacks that tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoForbiddenUserBatchReq extends JceStruct {
  static ArrayList<Long> cache_userIdList;
  public ArrayList<Long> userIdList = null;

  public void writeTo(JceOutputStream out)
  {
    out.write(this.userIdList, 0);
  }

  public void readFrom(JceInputStream in)
  {
    // The one-element template tells the stream that tag 0 holds a list of longs.
    if (cache_userIdList == null)
    {
      cache_userIdList = new ArrayList();
      Long template = Long.valueOf(0L);
      cache_userIdList.add(template);
    }
    this.userIdList = ((ArrayList)in.read(cache_userIdList, 0, true));
  }
}

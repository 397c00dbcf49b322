/*
 * Batch request holding a required list of long user ids at tag 0, which writeTo writes
 * unconditionally.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoUnForbiddenUserBatchReq extends JceStruct
{
  static ArrayList<Long> cache_userIdList;
  public ArrayList<Long> userIdList = null;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // One 0L element in the shared template tells the stream the list element type; the template
    // is built on the first read only.
    if (cache_userIdList == null)
    {
      cache_userIdList = new ArrayList();
      cache_userIdList.add(Long.valueOf(0L));
    }
    this.userIdList = ((ArrayList)paramJceInputStream.read(cache_userIdList, 0, true));
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.userIdList, 0);
  }
}

/*
 * Request carrying a list of Long ids at tag 0, which readFrom requires, so writeTo emits it
 * without a null check.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetBriefUserInfoBatchReq extends JceStruct
{
  static ArrayList<Long> cache_vecUid;
  public ArrayList<Long> vecUid = null;

  public void readFrom(JceInputStream stream)
  {
    if (cache_vecUid == null)
    {
      cache_vecUid = new ArrayList();
      // The single zero entry only tells the reader that the list holds Long values.
      Long uid = Long.valueOf(0L);
      cache_vecUid.add(uid);
    }
    this.vecUid = ((ArrayList)stream.read(cache_vecUid, 0, true));
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.vecUid, 0);
  }
}

/*
 * Response with a single required list of brief user records in tag 0. It is handled like the
 * forbidden-user list response but has no paging fields.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoGetGlobalManagerListRsp extends JceStruct {
  static ArrayList<TBriefUserInfo> cache_userInfoList;
  public ArrayList<TBriefUserInfo> userInfoList = null;

  public void writeTo(JceOutputStream out)
  {
    out.write(this.userInfoList, 0);
  }

  public void readFrom(JceInputStream in)
  {
    // Lazily created static prototype list, shared across instances and filled only on the first
    // decode.
    if (cache_userInfoList == null)
    {
      cache_userInfoList = new ArrayList();
      TBriefUserInfo template = new TBriefUserInfo();
      cache_userInfoList.add(template);
    }
    this.userInfoList = ((ArrayList)in.read(cache_userInfoList, 0, true));
  }
}

/*
 * Response holding a list of brief user infos under tag 0, always written and required on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetLiveManagerListRsp
  extends JceStruct
{
  static ArrayList<TBriefUserInfo> cache_userInfoList;
  public ArrayList<TBriefUserInfo> userInfoList = null;
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.userInfoList, 0);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // A single placeholder element tells the stream which struct to build for each list entry.
    if (cache_userInfoList == null)
    {
      cache_userInfoList = new ArrayList();
      TBriefUserInfo info = new TBriefUserInfo();
      cache_userInfoList.add(info);
    }
    this.userInfoList = ((ArrayList)stream.read(cache_userInfoList, 0, true));
  }
}

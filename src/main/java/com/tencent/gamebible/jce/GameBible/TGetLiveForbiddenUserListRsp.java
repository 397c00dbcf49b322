/*
 * Paged response with brief user infos under tag 0, a total count under tag 1 and the next index
 * under tag 2. All three are written unconditionally and required on decode, so the stream rejects
 * input that lacks any of them.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetLiveForbiddenUserListRsp
  extends JceStruct
{
  static ArrayList<TBriefUserInfo> cache_userInfoList;
  public int totalNum = 0;
  public int nextIndex = 0;
  public ArrayList<TBriefUserInfo> userInfoList = null;
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.userInfoList, 0);
    stream.write(this.totalNum, 1);
    stream.write(this.nextIndex, 2);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The element prototype is created once and shared by every instance.
    if (cache_userInfoList == null)
    {
      cache_userInfoList = new ArrayList();
      TBriefUserInfo info = new TBriefUserInfo();
      cache_userInfoList.add(info);
    }
    this.userInfoList = ((ArrayList)stream.read(cache_userInfoList, 0, true));
    this.totalNum = stream.read(this.totalNum, 1, true);
    this.nextIndex = stream.read(this.nextIndex, 2, true);
  }
}

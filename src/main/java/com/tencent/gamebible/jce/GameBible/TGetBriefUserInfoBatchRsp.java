/*
 * Response mapping Long ids to TBriefUserInfo at required tag 0, written without a null check.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TGetBriefUserInfoBatchRsp extends JceStruct
{
  static Map<Long, TBriefUserInfo> cache_mapBriefUserInfo;
  public Map<Long, TBriefUserInfo> mapBriefUserInfo = null;

  public void readFrom(JceInputStream stream)
  {
    if (cache_mapBriefUserInfo == null)
    {
      // One placeholder entry supplies both the key type and the value type the reader decodes;
      // the static map is built once and shared by all instances.
      cache_mapBriefUserInfo = new HashMap();
      Long uid = Long.valueOf(0L);
      TBriefUserInfo info = new TBriefUserInfo();
      cache_mapBriefUserInfo.put(uid, info);
    }
    this.mapBriefUserInfo = ((Map)stream.read(cache_mapBriefUserInfo, 0, true));
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.mapBriefUserInfo, 0);
  }
}

/*
 * Decodes a status code at tag 0 and an Integer-to-String map at tag 1, both optional. The map is
 * read through a static single-entry prototype that is built on the first readFrom and shared by
 * all instances. writeTo omits a zero status and a null map.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TGetPindaoTitleInfoRsp extends JceStruct
{
  static Map<Integer, String> cache_mapData;
  public int iStatus = 0;
  public Map<Integer, String> mapData = null;

  public void readFrom(JceInputStream inputStream)
  {
    this.iStatus = inputStream.read(this.iStatus, 0, false);
    // Prototype entry tells the stream which key and value types to decode
    if (cache_mapData == null)
    {
      cache_mapData = new HashMap();
      Integer key = Integer.valueOf(0);
      String value = "";
      cache_mapData.put(key, value);
    }
    this.mapData = ((Map)inputStream.read(cache_mapData, 1, false));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.iStatus != 0)
      outputStream.write(this.iStatus, 0);
    if (this.mapData != null)
      outputStream.write(this.mapData, 1);
  }
}

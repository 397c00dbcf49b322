/*
 * Wraps one string-to-string map as optional JCE tag 0, which is omitted on write when the map is
 * null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TChoices
  extends JceStruct
{
  static Map<String, String> cache_mapItem;
  public Map<String, String> mapItem = null;
  
  public TChoices() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    // The shared template map is built once, on the first read, and holds one empty key and value
    // so the reader knows that both keys and values are strings.
    if (cache_mapItem == null)
    {
      cache_mapItem = new HashMap();
      cache_mapItem.put("", "");
    }
    this.mapItem = ((Map)inputStream.read(cache_mapItem, 0, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.mapItem != null) {
      outputStream.write(this.mapItem, 0);
    }
  }
}

/*
 * Pairs a query condition at tag 0 with its list of JSON strings at tag 1. Both tags are required,
 * so decoding fails if either is missing, and writeTo emits both unconditionally.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TJsonConfigResult
  extends JceStruct
{
  /**
   * Static templates created lazily on the first readFrom and shared by every instance; the reader
   * uses them to learn which types to decode.
   */
  static TQueryConfigCondition cache_queryConfigCondition;
  static ArrayList<String> cache_jsonResults;
  public TQueryConfigCondition queryConfigCondition = null;
  public ArrayList<String> jsonResults = null;
  
  public TJsonConfigResult() {}
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    if (cache_queryConfigCondition == null) {
      cache_queryConfigCondition = new TQueryConfigCondition();
    }
    this.queryConfigCondition = ((TQueryConfigCondition)stream.read(cache_queryConfigCondition, 0, true));
    if (cache_jsonResults == null)
    {
      // The single empty-string entry tells the list reader its element type.
      cache_jsonResults = new ArrayList();
      cache_jsonResults.add("");
    }
    this.jsonResults = ((ArrayList)stream.read(cache_jsonResults, 1, true));
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.queryConfigCondition, 0);
    stream.write(this.jsonResults, 1);
  }
}

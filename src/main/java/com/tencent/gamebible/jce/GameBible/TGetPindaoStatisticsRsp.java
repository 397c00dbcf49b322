/*
 * Decodes pindao statistics at optional JCE tags 0 to 5: a TStatisticsItem list, a tip string, and
 * four ints for a show value, last-day and last-seven-days increments, and a rank. writeTo skips
 * null references and zero ints. readFrom passes each int's current value as its fallback.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoStatisticsRsp extends JceStruct
{
  static ArrayList<TStatisticsItem> cache_vecData;
  public String sTips = "";
  public int iIfShow = 0;
  public int iLast7DaysIncrement = 0;
  public int iLastDayIncrement = 0;
  /**
   * Kept as iLaseDayRank. It is tag 4, read and written between the two increment counts.
   */
  public int iLaseDayRank = 0;
  public ArrayList<TStatisticsItem> vecData = null;

  public void readFrom(JceInputStream inputStream)
  {
    // Prototype element tells the stream which element type to decode
    if (cache_vecData == null)
    {
      cache_vecData = new ArrayList();
      TStatisticsItem prototype = new TStatisticsItem();
      cache_vecData.add(prototype);
    }
    this.vecData = ((ArrayList)inputStream.read(cache_vecData, 0, false));
    // readString takes no fallback argument, so the empty-string initializer of sTips is not
    // offered as a default the way the int fields offer theirs.
    this.sTips = inputStream.readString(1, false);
    this.iIfShow = inputStream.read(this.iIfShow, 2, false);
    this.iLastDayIncrement = inputStream.read(this.iLastDayIncrement, 3, false);
    this.iLaseDayRank = inputStream.read(this.iLaseDayRank, 4, false);
    this.iLast7DaysIncrement = inputStream.read(this.iLast7DaysIncrement, 5, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.vecData != null)
      outputStream.write(this.vecData, 0);
    if (this.sTips != null)
      outputStream.write(this.sTips, 1);
    if (this.iIfShow != 0)
      outputStream.write(this.iIfShow, 2);
    if (this.iLastDayIncrement != 0)
      outputStream.write(this.iLastDayIncrement, 3);
    if (this.iLaseDayRank != 0)
      outputStream.write(this.iLaseDayRank, 4);
    if (this.iLast7DaysIncrement != 0)
      outputStream.write(this.iLast7DaysIncrement, 5);
  }
}

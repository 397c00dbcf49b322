/*
 * Response with a required endTime at tag 0 and an optional list of TBulletCurtain at tag 1.
 * endTime is always written; the list only when non-null. The static list, seeded once with one
 * element, is the element-type template for the reader.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetBulletCurtainRsp extends JceStruct
{
  static ArrayList<TBulletCurtain> cache_bulletCurtainList;
  public int endTime = 0;
  public ArrayList<TBulletCurtain> bulletCurtainList = null;

  public void readFrom(JceInputStream stream)
  {
    this.endTime = stream.read(this.endTime, 0, true);
    if (cache_bulletCurtainList == null)
    {
      cache_bulletCurtainList = new ArrayList();
      cache_bulletCurtainList.add(new TBulletCurtain());
    }
    this.bulletCurtainList = ((ArrayList)stream.read(cache_bulletCurtainList, 1, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.endTime, 0);
    if (this.bulletCurtainList != null)
    {
      stream.write(this.bulletCurtainList, 1);
    }
  }
}

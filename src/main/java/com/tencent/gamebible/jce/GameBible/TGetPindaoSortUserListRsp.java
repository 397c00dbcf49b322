/*
 * Decodes a page of pindao users as five required JCE tags: next index (0), a TPindaoUserInfo list
 * (1), total user count (2), and the owner (3) and manager (4) flags. Every tag is read as
 * required and written without checks. The two boolean defaults of true therefore only show on an
 * instance that has not been read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoSortUserListRsp extends JceStruct
{
  static ArrayList<TPindaoUserInfo> cache_vUserList;
  public boolean bisPindaoManager = true;
  public boolean bisPindaoOwner = true;
  public int iNextIndex = 0;
  public int iPindaoUserCount = 0;
  public ArrayList<TPindaoUserInfo> vUserList = null;

  public void readFrom(JceInputStream inputStream)
  {
    this.iNextIndex = inputStream.read(this.iNextIndex, 0, true);
    // Prototype element tells the stream which element type to decode
    if (cache_vUserList == null)
    {
      cache_vUserList = new ArrayList();
      TPindaoUserInfo prototype = new TPindaoUserInfo();
      cache_vUserList.add(prototype);
    }
    // The list sits between the next index and the count, so it is decoded here to keep reads in
    // ascending tag order.
    this.vUserList = ((ArrayList)inputStream.read(cache_vUserList, 1, true));
    this.iPindaoUserCount = inputStream.read(this.iPindaoUserCount, 2, true);
    this.bisPindaoOwner = inputStream.read(this.bisPindaoOwner, 3, true);
    this.bisPindaoManager = inputStream.read(this.bisPindaoManager, 4, true);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.iNextIndex, 0);
    outputStream.write(this.vUserList, 1);
    outputStream.write(this.iPindaoUserCount, 2);
    outputStream.write(this.bisPindaoOwner, 3);
    outputStream.write(this.bisPindaoManager, 4);
  }
}

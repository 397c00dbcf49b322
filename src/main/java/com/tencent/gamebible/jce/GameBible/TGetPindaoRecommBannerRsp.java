/*
 * Wraps an optional list of PindaoRecommBanner entries at JCE tag 0. readFrom decodes it via a
 * static prototype list that is created on first use and shared across instances. writeTo leaves
 * tag 0 out entirely when the list is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoRecommBannerRsp extends JceStruct
{
  static ArrayList<PindaoRecommBanner> cache_banner_list;
  public ArrayList<PindaoRecommBanner> banner_list = null;

  public void readFrom(JceInputStream inputStream)
  {
    // Prototype element tells the stream which element type to decode
    if (cache_banner_list == null)
    {
      cache_banner_list = new ArrayList();
      PindaoRecommBanner prototype = new PindaoRecommBanner();
      cache_banner_list.add(prototype);
    }
    this.banner_list = ((ArrayList)inputStream.read(cache_banner_list, 0, false));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.banner_list != null)
      outputStream.write(this.banner_list, 0);
  }
}

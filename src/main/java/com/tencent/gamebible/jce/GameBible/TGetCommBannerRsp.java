/*
 * Response with a required biz_id at tag 0, an optional banner_type at tag 1 and an optional list
 * of TCommBannerInfo at tag 2. readFrom and writeTo visit the tags in that order; banner_type is
 * skipped when zero and the list when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetCommBannerRsp extends JceStruct
{
  static ArrayList<TCommBannerInfo> cache_comm_banner_infos;
  public int biz_id = 0;
  public int banner_type = 0;
  public ArrayList<TCommBannerInfo> comm_banner_infos = null;

  public void readFrom(JceInputStream stream)
  {
    this.biz_id = stream.read(this.biz_id, 0, true);
    this.banner_type = stream.read(this.banner_type, 1, false);
    if (cache_comm_banner_infos == null)
    {
      // Built once and shared: the lone TCommBannerInfo only names the element type.
      cache_comm_banner_infos = new ArrayList();
      cache_comm_banner_infos.add(new TCommBannerInfo());
    }
    this.comm_banner_infos = ((ArrayList)stream.read(cache_comm_banner_infos, 2, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.biz_id, 0);
    if (this.banner_type != 0)
    {
      stream.write(this.banner_type, 1);
    }
    if (this.comm_banner_infos != null)
    {
      stream.write(this.comm_banner_infos, 2);
    }
  }
}

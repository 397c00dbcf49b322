/*
 * Request with a single required biz_id at tag 0, always written even when zero; readFrom fails if
 * the tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetCommBannerReq extends JceStruct
{
  public int biz_id = 0;

  public void readFrom(JceInputStream stream)
  {
    this.biz_id = stream.read(this.biz_id, 0, true);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.biz_id, 0);
  }
}

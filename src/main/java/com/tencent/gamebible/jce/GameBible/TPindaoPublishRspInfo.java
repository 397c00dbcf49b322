/*
 * Publish response with two optional strings, the share URL at tag 0 and the area info at tag 1,
 * read from and written to a JCE stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoPublishRspInfo extends JceStruct
{
  public String gameAreaInfo = "";
  public String share_url = "";

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.share_url = paramJceInputStream.readString(0, false);
    this.gameAreaInfo = paramJceInputStream.readString(1, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // A null string is left off the wire, while the default empty string is still sent.
    if (this.share_url != null)
      paramJceOutputStream.write(this.share_url, 0);
    if (this.gameAreaInfo != null)
      paramJceOutputStream.write(this.gameAreaInfo, 1);
  }
}

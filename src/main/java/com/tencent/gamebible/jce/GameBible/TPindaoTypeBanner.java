/*
 * Banner entry with two required strings at tags 0 and 1 and an optional description at tag 2,
 * which writeTo leaves out when it is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoTypeBanner extends JceStruct
{
  public String desc = "";
  public String icon = "";
  public String schema = "";

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.icon = paramJceInputStream.readString(0, true);
    this.schema = paramJceInputStream.readString(1, true);
    this.desc = paramJceInputStream.readString(2, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Tags 0 and 1 are written without a null check because the reader requires them.
    paramJceOutputStream.write(this.icon, 0);
    paramJceOutputStream.write(this.schema, 1);
    if (this.desc != null)
      paramJceOutputStream.write(this.desc, 2);
  }
}

/*
 * Short medal record with an int id and two strings at tags 0 to 2, all required, so readFrom
 * fails on a stream missing any of them and writeTo sends each one unconditionally.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPlayerMedalBriefInfo extends JceStruct
{
  public String icon = "";
  public int id = 0;
  public String name = "";

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.id = paramJceInputStream.read(this.id, 0, true);
    this.name = paramJceInputStream.readString(1, true);
    this.icon = paramJceInputStream.readString(2, true);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.id, 0);
    paramJceOutputStream.write(this.name, 1);
    paramJceOutputStream.write(this.icon, 2);
  }
}

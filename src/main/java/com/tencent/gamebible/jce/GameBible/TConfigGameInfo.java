/*
 * Game entry with its id, name and icon at JCE tags 0 to 2, all required: readFrom fails if any
 * tag is missing, and writeTo always writes all three, so game_name and icon must be non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TConfigGameInfo
  extends JceStruct
{
  public long game_id = 0L;
  public String game_name = "";
  public String icon = "";
  
  public TConfigGameInfo() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.game_id = inputStream.read(this.game_id, 0, true);
    this.game_name = inputStream.readString(1, true);
    this.icon = inputStream.readString(2, true);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.game_id, 0);
    outputStream.write(this.game_name, 1);
    outputStream.write(this.icon, 2);
  }
}

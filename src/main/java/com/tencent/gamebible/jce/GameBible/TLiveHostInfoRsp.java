/*
 * Returns host information as five optional fields at tags 0 to 4. writeTo skips zero numbers and
 * null strings, so a reader keeps the field's current value for any omitted tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveHostInfoRsp
  extends JceStruct
{
  public int auth_status = 0;
  public String Name = "";
  public long QQ = 0L;
  public long room_id = 0L;
  public long tv_id = 0L;
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Each read passes the field's own value as the fallback, so reusing an instance for another
    // decode can carry old values into absent tags.
    this.auth_status = stream.read(this.auth_status, 0, false);
    this.Name = stream.readString(1, false);
    this.QQ = stream.read(this.QQ, 2, false);
    this.room_id = stream.read(this.room_id, 3, false);
    this.tv_id = stream.read(this.tv_id, 4, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.auth_status != 0) {
      stream.write(this.auth_status, 0);
    }
    if (this.Name != null) {
      stream.write(this.Name, 1);
    }
    if (this.QQ != 0L) {
      stream.write(this.QQ, 2);
    }
    if (this.room_id != 0L) {
      stream.write(this.room_id, 3);
    }
    if (this.tv_id != 0L) {
      stream.write(this.tv_id, 4);
    }
  }
}

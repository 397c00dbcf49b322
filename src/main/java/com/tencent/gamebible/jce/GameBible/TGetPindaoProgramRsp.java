/*
 * Holds a program's description, follow flag, status, a nested TUserInfo, start and end times, and
 * two ids, mapped to JCE tags 0 to 7. Every tag is optional. writeTo skips nulls, zeros and a true
 * follow flag, and readFrom falls back to the current field value for skipped numeric and boolean
 * tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoProgramRsp extends JceStruct
{
  /**
   * Static, created on the first readFrom and shared by every instance. It only tells the stream
   * to decode tag 3 as a TUserInfo.
   */
  static TUserInfo cache_showgirl_info;
  public long end_time = 0L;
  public String desc = "";
  /**
   * Defaults to true, so only a false value reaches the wire.
   */
  public boolean is_follow = true;
  public long program_id = 0L;
  public long start_time = 0L;
  public int status = 0;
  public long tv_id = 0L;
  public TUserInfo showgirl_info = null;

  public void readFrom(JceInputStream inputStream)
  {
    this.desc = inputStream.readString(0, false);
    this.is_follow = inputStream.read(this.is_follow, 1, false);
    this.status = inputStream.read(this.status, 2, false);
    if (cache_showgirl_info == null)
      cache_showgirl_info = new TUserInfo();
    this.showgirl_info = ((TUserInfo)inputStream.read(cache_showgirl_info, 3, false));
    this.start_time = inputStream.read(this.start_time, 4, false);
    this.end_time = inputStream.read(this.end_time, 5, false);
    this.tv_id = inputStream.read(this.tv_id, 6, false);
    this.program_id = inputStream.read(this.program_id, 7, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.desc != null)
      outputStream.write(this.desc, 0);
    if (!this.is_follow)
      outputStream.write(this.is_follow, 1);
    if (this.status != 0)
      outputStream.write(this.status, 2);
    if (this.showgirl_info != null)
      outputStream.write(this.showgirl_info, 3);
    if (this.start_time != 0L)
      outputStream.write(this.start_time, 4);
    if (this.end_time != 0L)
      outputStream.write(this.end_time, 5);
    if (this.tv_id != 0L)
      outputStream.write(this.tv_id, 6);
    if (this.program_id != 0L)
      outputStream.write(this.program_id, 7);
  }
}

/*
 * Describes a client log report as JCE tags 0 to 3. report_id, begin_time and end_time are
 * required, so readFrom fails without them and writeTo always sends them, while platform is
 * optional and omitted when it is 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TClientLogReport
  extends JceStruct
{
  public String begin_time = "";
  public String end_time = "";
  public int platform = 0;
  public int report_id = 0;
  
  public TClientLogReport() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.report_id = inputStream.read(this.report_id, 0, true);
    this.begin_time = inputStream.readString(1, true);
    this.end_time = inputStream.readString(2, true);
    this.platform = inputStream.read(this.platform, 3, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.report_id, 0);
    // begin_time and end_time must be non-null here, since they are written without a check.
    outputStream.write(this.begin_time, 1);
    outputStream.write(this.end_time, 2);
    if (this.platform != 0) {
      outputStream.write(this.platform, 3);
    }
  }
}

/*
 * Wraps a client log upload as JCE tags 0 to 2: a required THttpClientLogReq at tag 0, plus an
 * optional file name and file content that are each omitted on write when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TClientLogReq
  extends JceStruct
{
  static THttpClientLogReq cache_file_info;
  public String file_content = "";
  public THttpClientLogReq file_info = null;
  public String file_name = "";
  
  public TClientLogReq() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    // The shared template, built on the first read, tells the reader to decode tag 0 as a
    // THttpClientLogReq; input without tag 0 makes the read fail.
    if (cache_file_info == null) {
      cache_file_info = new THttpClientLogReq();
    }
    this.file_info = ((THttpClientLogReq)inputStream.read(cache_file_info, 0, true));
    this.file_name = inputStream.readString(1, false);
    this.file_content = inputStream.readString(2, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.file_info, 0);
    if (this.file_name != null) {
      outputStream.write(this.file_name, 1);
    }
    if (this.file_content != null) {
      outputStream.write(this.file_content, 2);
    }
  }
}

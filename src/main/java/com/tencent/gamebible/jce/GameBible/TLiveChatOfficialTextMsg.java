/*
 * Carries an official chat text: a required template string at tag 0, an optional string map at
 * tag 1, an optional long at tag 2 and two optional strings at tags 3 and 4. Optional values are
 * written only when non-null or nonzero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TLiveChatOfficialTextMsg
  extends JceStruct
{
  static Map<String, String> cache_data;
  public String textMsgTpl = "";
  public Map<String, String> data = null;
  public long uidNotShow = 0L;
  public String textMsgTpl4Host = "";
  public String streamId = "";
  
  public TLiveChatOfficialTextMsg() {}
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.textMsgTpl = stream.readString(0, true);
    if (cache_data == null)
    {
      // The single empty key and value entry tells the map reader to decode String keys and String
      // values.
      cache_data = new HashMap();
      cache_data.put("", "");
    }
    this.data = ((Map)stream.read(cache_data, 1, false));
    this.uidNotShow = stream.read(this.uidNotShow, 2, false);
    this.textMsgTpl4Host = stream.readString(3, false);
    this.streamId = stream.readString(4, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    // Written without a null check because tag 0 is required on read.
    stream.write(this.textMsgTpl, 0);
    if (this.data != null) {
      stream.write(this.data, 1);
    }
    if (this.uidNotShow != 0L) {
      stream.write(this.uidNotShow, 2);
    }
    if (this.textMsgTpl4Host != null) {
      stream.write(this.textMsgTpl4Host, 3);
    }
    if (this.streamId != null) {
      stream.write(this.streamId, 4);
    }
  }
}

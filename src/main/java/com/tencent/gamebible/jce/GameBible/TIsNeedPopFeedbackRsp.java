/*
 * Two required flags at tags 0 and 1 both default to true and are always written, so a stream
 * lacking either tag fails to decode rather than falling back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TIsNeedPopFeedbackRsp
  extends JceStruct
{
  public boolean popNpsFeedBack = true;
  public boolean popUserFeedBack = true;
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Tag 0 holds the user-feedback flag even though that field is declared second.
    this.popUserFeedBack = stream.read(this.popUserFeedBack, 0, true);
    this.popNpsFeedBack = stream.read(this.popNpsFeedBack, 1, true);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.popUserFeedBack, 0);
    stream.write(this.popNpsFeedBack, 1);
  }
}

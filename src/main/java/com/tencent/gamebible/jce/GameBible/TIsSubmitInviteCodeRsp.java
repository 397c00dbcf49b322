/*
 * Holds one optional flag at tag 0; writeTo emits it only when true, and readFrom keeps the
 * field's current value when the tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TIsSubmitInviteCodeRsp
  extends JceStruct
{
  public boolean is_submit = false;
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.is_submit = stream.read(this.is_submit, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.is_submit) {
      stream.write(this.is_submit, 0);
    }
  }
}

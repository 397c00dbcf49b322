/*
 * Response with an id, three strings and an int in tags 0 to 4, all written unconditionally and
 * all required on read. Reading follows the same tag sequence as writing, so any new field needs
 * its own tag number in both methods.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoPKSplashScreenRsp extends JceStruct
{
  public int lastTime = 0;
  public long pindaoId = 0L;
  public String pindaoIcon = "";
  public String pindaoName = "";
  public String subtract = "";

  public void writeTo(JceOutputStream out)
  {
    out.write(this.pindaoId, 0);
    out.write(this.pindaoName, 1);
    out.write(this.pindaoIcon, 2);
    out.write(this.subtract, 3);
    out.write(this.lastTime, 4);
  }

  public void readFrom(JceInputStream in)
  {
    this.pindaoId = in.read(this.pindaoId, 0, true);
    this.pindaoName = in.readString(1, true);
    this.pindaoIcon = in.readString(2, true);
    this.subtract = in.readString(3, true);
    this.lastTime = in.read(this.lastTime, 4, true);
  }
}

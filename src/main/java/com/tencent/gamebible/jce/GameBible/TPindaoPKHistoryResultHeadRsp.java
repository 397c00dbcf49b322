/*
 * Response with a rank in tag 0 and a list of strings in tag 1, both always written and both
 * required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoPKHistoryResultHeadRsp extends JceStruct {
  static ArrayList<String> cache_playRules;
  public int rank = 0;
  public ArrayList<String> playRules = null;

  public void writeTo(JceOutputStream out)
  {
    out.write(this.rank, 0);
    out.write(this.playRules, 1);
  }

  public void readFrom(JceInputStream in)
  {
    this.rank = in.read(this.rank, 0, true);
    // The prototype list holds one empty string so the stream decodes tag 1 as a list of strings.
    // It is created once and shared.
    if (cache_playRules == null)
    {
      cache_playRules = new ArrayList();
      String template = "";
      cache_playRules.add(template);
    }
    this.playRules = ((ArrayList)in.read(cache_playRules, 1, true));
  }
}

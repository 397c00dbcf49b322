/*
 * Sign-up response moved over JCE, with all four fields optional at tags 0 to 3: a list of ints, a
 * day count, a nested struct and a string. Two static templates, built lazily on the first read,
 * tell the stream which element type and which struct type to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoSignUpRsp extends JceStruct
{
  static THuangli cache_huangli;
  static ArrayList<Integer> cache_scoreList;
  public int contSignUpDays = 0;
  public THuangli huangli = null;
  public ArrayList<Integer> scoreList = null;
  public String sharedURL = "";

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // The single 0 element lets the decoder see that list items are Integers; the template is
    // shared by every instance.
    if (cache_scoreList == null)
    {
      cache_scoreList = new ArrayList();
      cache_scoreList.add(Integer.valueOf(0));
    }
    this.scoreList = ((ArrayList)paramJceInputStream.read(cache_scoreList, 0, false));
    this.contSignUpDays = paramJceInputStream.read(this.contSignUpDays, 1, false);
    if (cache_huangli == null)
      cache_huangli = new THuangli();
    this.huangli = ((THuangli)paramJceInputStream.read(cache_huangli, 2, false));
    this.sharedURL = paramJceInputStream.readString(3, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Null and 0 values are skipped, but the empty-string default of sharedURL is non-null and is
    // still written.
    if (this.scoreList != null)
      paramJceOutputStream.write(this.scoreList, 0);
    if (this.contSignUpDays != 0)
      paramJceOutputStream.write(this.contSignUpDays, 1);
    if (this.huangli != null)
      paramJceOutputStream.write(this.huangli, 2);
    if (this.sharedURL != null)
      paramJceOutputStream.write(this.sharedURL, 3);
  }
}

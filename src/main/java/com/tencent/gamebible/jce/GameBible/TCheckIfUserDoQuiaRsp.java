/*
 * Reads and writes this response as JCE tags 0 to 3. The flag, picture URL and rule list are
 * required, so readFrom fails if any of them is missing, while sDate at tag 3 is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TCheckIfUserDoQuiaRsp
  extends JceStruct
{
  static ArrayList<String> cache_vecRule;
  public boolean bRet = true;
  public String sDate = "";
  public String sPicUrl = "";
  public ArrayList<String> vecRule = null;
  
  public TCheckIfUserDoQuiaRsp() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.bRet = inputStream.read(this.bRet, 0, true);
    this.sPicUrl = inputStream.readString(1, true);
    // The one-entry template of an empty string tells the reader that tag 2 holds a list of
    // strings.
    if (cache_vecRule == null)
    {
      cache_vecRule = new ArrayList();
      cache_vecRule.add("");
    }
    this.vecRule = ((ArrayList)inputStream.read(cache_vecRule, 2, true));
    this.sDate = inputStream.readString(3, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.bRet, 0);
    outputStream.write(this.sPicUrl, 1);
    // vecRule is written with no null check, so it must be set before writeTo is called.
    outputStream.write(this.vecRule, 2);
    if (this.sDate != null) {
      outputStream.write(this.sDate, 3);
    }
  }
}

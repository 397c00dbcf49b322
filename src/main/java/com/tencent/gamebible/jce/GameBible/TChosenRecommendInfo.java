/*
 * Serializes a recommendation card across JCE tags 0 to 8. recommend_type at tag 0 is required and
 * always written, and the rest are optional: the button, game and pindao strings are skipped when
 * null, pindao_id when 0, and the nested TBriefUserInfo when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TChosenRecommendInfo
  extends JceStruct
{
  /**
   * Shared TBriefUserInfo template, created on the first readFrom call and reused by every later
   * one, which the reader needs in order to decode tag 8.
   */
  static TBriefUserInfo cache_user_info;
  public String button_text = "";
  public String button_url = "";
  public String game_icon = "";
  public String game_name = "";
  public long pindao_id = 0L;
  public String pindao_icon = "";
  public String pindao_name = "";
  public int recommend_type = 0;
  public TBriefUserInfo user_info = null;
  
  public TChosenRecommendInfo() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.recommend_type = inputStream.read(this.recommend_type, 0, true);
    this.button_text = inputStream.readString(1, false);
    this.button_url = inputStream.readString(2, false);
    this.game_icon = inputStream.readString(3, false);
    this.game_name = inputStream.readString(4, false);
    // pindao_id is read with its current value as the fallback, so an absent tag 5 keeps the
    // instance's value, which is 0 for a fresh one.
    this.pindao_id = inputStream.read(this.pindao_id, 5, false);
    // pindao_name is tag 6 and pindao_icon is tag 7, the reverse of their field order; writeTo
    // keeps the same mapping.
    this.pindao_name = inputStream.readString(6, false);
    this.pindao_icon = inputStream.readString(7, false);
    if (cache_user_info == null) {
      cache_user_info = new TBriefUserInfo();
    }
    this.user_info = ((TBriefUserInfo)inputStream.read(cache_user_info, 8, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.recommend_type, 0);
    if (this.button_text != null) {
      outputStream.write(this.button_text, 1);
    }
    if (this.button_url != null) {
      outputStream.write(this.button_url, 2);
    }
    if (this.game_icon != null) {
      outputStream.write(this.game_icon, 3);
    }
    if (this.game_name != null) {
      outputStream.write(this.game_name, 4);
    }
    if (this.pindao_id != 0L) {
      outputStream.write(this.pindao_id, 5);
    }
    if (this.pindao_name != null) {
      outputStream.write(this.pindao_name, 6);
    }
    if (this.pindao_icon != null) {
      outputStream.write(this.pindao_icon, 7);
    }
    if (this.user_info != null) {
      outputStream.write(this.user_info, 8);
    }
  }
}

/*
 * Holds the result of a dirty-word check and moves it to and from JCE tagged binary, with the flag
 * at tag 0, the TOiDirtyWord list at tag 1 and the new content at tag 2. Every field is optional
 * and is left out on write when it is 0 or null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TCheckDirtyWordRsp
  extends JceStruct
{
  /**
   * Template list shared by all instances and built on the first read; its single element tells
   * the reader which type to decode each list item as.
   */
  static ArrayList<TOiDirtyWord> cache_dirty_word;
  public ArrayList<TOiDirtyWord> dirty_word = null;
  public int exist_dirty = 0;
  public String new_content = "";
  
  public TCheckDirtyWordRsp() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.exist_dirty = inputStream.read(this.exist_dirty, 0, false);
    if (cache_dirty_word == null)
    {
      cache_dirty_word = new ArrayList();
      TOiDirtyWord wordTemplate = new TOiDirtyWord();
      cache_dirty_word.add(wordTemplate);
    }
    this.dirty_word = ((ArrayList)inputStream.read(cache_dirty_word, 1, false));
    this.new_content = inputStream.readString(2, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.exist_dirty != 0) {
      outputStream.write(this.exist_dirty, 0);
    }
    if (this.dirty_word != null) {
      outputStream.write(this.dirty_word, 1);
    }
    if (this.new_content != null) {
      outputStream.write(this.new_content, 2);
    }
  }
}

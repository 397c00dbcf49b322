/*
 * Result item with an id, a name, an icon, a boolean result and a list of integers. Only the id is
 * mandatory; the rest are optional on both the write and the read side.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoPKResultItem extends JceStruct {
  static ArrayList<Integer> cache_task_list;
  public boolean pk_result = true;
  public long pindao_id = 0L;
  public String pindao_icon = "";
  public String pindao_name = "";
  public ArrayList<Integer> task_list = null;

  public void writeTo(JceOutputStream out)
  {
    out.write(this.pindao_id, 0);
    if (this.pindao_name != null)
      out.write(this.pindao_name, 1);
    if (this.pindao_icon != null)
      out.write(this.pindao_icon, 2);
    // The boolean starts as true and is sent only when false. On decode, an absent tag 3 keeps the
    // current value, so a fresh object reads true back by omission.
    if (!this.pk_result)
      out.write(this.pk_result, 3);
    if (this.task_list != null)
      out.write(this.task_list, 4);
  }

  public void readFrom(JceInputStream in)
  {
    this.pindao_id = in.read(this.pindao_id, 0, true);
    this.pindao_name = in.readString(1, false);
    this.pindao_icon = in.readString(2, false);
    this.pk_result = in.read(this.pk_result, 3, false);
    // A single Integer template makes the stream decode tag 4 as a list of integers. It is built
    // once and shared.
    if (cache_task_list == null)
    {
      cache_task_list = new ArrayList();
      Integer template = Integer.valueOf(0);
      cache_task_list.add(template);
    }
    this.task_list = ((ArrayList)in.read(cache_task_list, 4, false));
  }
}

/*
 * Holds a response with a result code, score, rank, an opposing pindao's id, name and icon, and a
 * task flag, and maps them to JCE tags 0 to 6. readFrom and writeTo use the same tag numbers.
 * Every tag is optional on the wire, and writeTo leaves out any value equal to its initializer.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoPKYesterdayInfoTipRsp extends JceStruct
{
  public String pk_pindao_icon = "";
  public long pk_pindao_id = 0L;
  public String pk_pindao_name = "";
  public int rank = 0;
  public int result = 0;
  public int score = 0;
  /**
   * Defaults to true, so writeTo only emits it when false. For example, a true flag is omitted,
   * and a fresh reader that passes its own true as the default restores true.
   */
  public boolean is_can_set_task = true;

  public void readFrom(JceInputStream inputStream)
  {
    this.result = inputStream.read(this.result, 0, false);
    this.score = inputStream.read(this.score, 1, false);
    this.rank = inputStream.read(this.rank, 2, false);
    this.pk_pindao_id = inputStream.read(this.pk_pindao_id, 3, false);
    this.pk_pindao_name = inputStream.readString(4, false);
    this.pk_pindao_icon = inputStream.readString(5, false);
    this.is_can_set_task = inputStream.read(this.is_can_set_task, 6, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.result != 0)
      outputStream.write(this.result, 0);
    if (this.score != 0)
      outputStream.write(this.score, 1);
    if (this.rank != 0)
      outputStream.write(this.rank, 2);
    if (this.pk_pindao_id != 0L)
      outputStream.write(this.pk_pindao_id, 3);
    if (this.pk_pindao_name != null)
      outputStream.write(this.pk_pindao_name, 4);
    if (this.pk_pindao_icon != null)
      outputStream.write(this.pk_pindao_icon, 5);
    if (!this.is_can_set_task)
      outputStream.write(this.is_can_set_task, 6);
  }
}

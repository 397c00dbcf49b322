/*
 * Full record of one topic for JCE transfer, with 19 fields at tags 0 to 18. Tags 0 to 6 hold the
 * ids, type, author and title; they are required in both directions, and readFrom fails if any is
 * missing. Tags 7 to 18 hold text bodies, client details, counters, flags and three long times;
 * they are optional, writeTo skips each one that is null or 0, and the numeric reads keep the
 * field's current value when the tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoTopicInfo extends JceStruct
{
  public String author_id = "";
  public String author_name = "";
  public String client_ip = "";
  public String content = "";
  public String content_summary = "";
  public int comment_count = 0;
  public long extrainfo_id = 0L;
  public long last_comment_time = 0L;
  public long last_modify_time = 0L;
  public long pindao_id = 0L;
  /**
   * The times at tags 16 to 18 are longs, and a value of 0 is not written.
   */
  public long publish_time = 0L;
  public String terminal_type = "";
  public String topic_title = "";
  public int support_count = 0;  // 赞
  public long topic_id = 0L;
  public int view_count = 0;
  public int topic_type = 0;
  public int visible = 0;
  public int top_level = 0;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.topic_id = paramJceInputStream.read(this.topic_id, 0, true);
    this.pindao_id = paramJceInputStream.read(this.pindao_id, 1, true);
    this.topic_type = paramJceInputStream.read(this.topic_type, 2, true);
    this.extrainfo_id = paramJceInputStream.read(this.extrainfo_id, 3, true);
    // Author id is a string on the wire, unlike the long ids at tags 0, 1 and 3.
    this.author_id = paramJceInputStream.readString(4, true);
    this.author_name = paramJceInputStream.readString(5, true);
    this.topic_title = paramJceInputStream.readString(6, true);
    // From tag 7 on, each read passes false, so a missing tag is not an error.
    this.content = paramJceInputStream.readString(7, false);
    this.content_summary = paramJceInputStream.readString(8, false);
    this.client_ip = paramJceInputStream.readString(9, false);
    this.terminal_type = paramJceInputStream.readString(10, false);
    this.view_count = paramJceInputStream.read(this.view_count, 11, false);
    this.comment_count = paramJceInputStream.read(this.comment_count, 12, false);
    this.top_level = paramJceInputStream.read(this.top_level, 13, false);
    this.visible = paramJceInputStream.read(this.visible, 14, false);
    this.support_count = paramJceInputStream.read(this.support_count, 15, false);
    this.publish_time = paramJceInputStream.read(this.publish_time, 16, false);
    this.last_comment_time = paramJceInputStream.read(this.last_comment_time, 17, false);
    this.last_modify_time = paramJceInputStream.read(this.last_modify_time, 18, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.topic_id, 0);
    paramJceOutputStream.write(this.pindao_id, 1);
    paramJceOutputStream.write(this.topic_type, 2);
    paramJceOutputStream.write(this.extrainfo_id, 3);
    // Tags 4 to 6 get no null check, unlike the optional strings below, so these fields are set
    // before writing.
    paramJceOutputStream.write(this.author_id, 4);
    paramJceOutputStream.write(this.author_name, 5);
    paramJceOutputStream.write(this.topic_title, 6);
    if (this.content != null)
      paramJceOutputStream.write(this.content, 7);
    if (this.content_summary != null)
      paramJceOutputStream.write(this.content_summary, 8);
    if (this.client_ip != null)
      paramJceOutputStream.write(this.client_ip, 9);
    if (this.terminal_type != null)
      paramJceOutputStream.write(this.terminal_type, 10);
    // Counters at tags 11 to 15 are sent only when non-zero; for example, view_count 0 and
    // comment_count 3 write tag 12 but not tag 11.
    if (this.view_count != 0)
      paramJceOutputStream.write(this.view_count, 11);
    if (this.comment_count != 0)
      paramJceOutputStream.write(this.comment_count, 12);
    if (this.top_level != 0)
      paramJceOutputStream.write(this.top_level, 13);
    if (this.visible != 0)
      paramJceOutputStream.write(this.visible, 14);
    if (this.support_count != 0)
      paramJceOutputStream.write(this.support_count, 15);
    // The same zero rule covers the long times at tags 16 to 18.
    if (this.publish_time != 0L)
      paramJceOutputStream.write(this.publish_time, 16);
    if (this.last_comment_time != 0L)
      paramJceOutputStream.write(this.last_comment_time, 17);
    if (this.last_modify_time != 0L)
      paramJceOutputStream.write(this.last_modify_time, 18);
  }
}

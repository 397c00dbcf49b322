/*
 * Carries the decoded reply for one answer page: the answer, its owner, recent praisers, share
 * text and links, a praise count, a publish time and a set of flags. readFrom pulls each field by
 * its numeric tag in ascending order, and writeTo emits the same tags in the same order, so the
 * two methods must be changed together. Fields equal to their default are left out when writing,
 * and for an absent primitive tag the reader falls back to the field's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAnswerPageInfoRsp extends JceStruct
{
  /**
   * Prototype shared by every instance and built on the first read; the reader uses it only to
   * learn what type to decode at tag 0.
   */
  static TTopicQAInfo cache_answer_info;
  static TUserInfo cache_answer_owner;
  static ArrayList<TBriefUserInfo> cache_recent_praiser_list;
  /**
   * All the flags start as true, so writeTo sends a flag only when it is false; on a fresh object
   * an absent tag leaves true in place.
   */
  public boolean is_praise = true;
  public boolean is_show_delete_btn = true;
  public boolean is_show_edit_btn = true;
  public boolean is_show_forbidden_btn = true;
  public boolean is_show_report_btn = true;
  public boolean is_show_share_btn = true;
  public boolean is_show_unforbidden_btn = true;
  public TTopicQAInfo answer_info = null;
  public TUserInfo answer_owner = null;
  public String share_img_url = "";
  public String share_summary = "";
  public String share_title = "";
  public String share_url = "";
  public int praiser_number = 0;
  public ArrayList<TBriefUserInfo> recent_praiser_list = null;
  public boolean is_question_owner_praise = true;
  public boolean is_editor_recommend = true;
  public long publish_time = 0L;

  public void readFrom(JceInputStream stream)
  {
    if (cache_answer_info == null)
    {
      cache_answer_info = new TTopicQAInfo();
    }
    this.answer_info = ((TTopicQAInfo)stream.read(cache_answer_info, 0, false));
    if (cache_answer_owner == null)
    {
      cache_answer_owner = new TUserInfo();
    }
    this.answer_owner = ((TUserInfo)stream.read(cache_answer_owner, 1, false));
    if (cache_recent_praiser_list == null)
    {
      // One placeholder element gives the reader the element type for the list at tag 2.
      cache_recent_praiser_list = new ArrayList();
      cache_recent_praiser_list.add(new TBriefUserInfo());
    }
    this.recent_praiser_list = ((ArrayList)stream.read(cache_recent_praiser_list, 2, false));
    // readString takes no default argument, so unlike the primitive reads, the current share_title
    // is not what an absent tag yields.
    this.share_title = stream.readString(3, false);
    this.share_url = stream.readString(4, false);
    this.praiser_number = stream.read(this.praiser_number, 5, false);
    this.is_question_owner_praise = stream.read(this.is_question_owner_praise, 6, false);
    this.is_show_share_btn = stream.read(this.is_show_share_btn, 7, false);
    this.is_show_edit_btn = stream.read(this.is_show_edit_btn, 8, false);
    this.is_show_report_btn = stream.read(this.is_show_report_btn, 9, false);
    this.is_show_delete_btn = stream.read(this.is_show_delete_btn, 10, false);
    this.is_show_forbidden_btn = stream.read(this.is_show_forbidden_btn, 11, false);
    this.is_show_unforbidden_btn = stream.read(this.is_show_unforbidden_btn, 12, false);
    this.is_praise = stream.read(this.is_praise, 13, false);
    this.share_img_url = stream.readString(14, false);
    this.share_summary = stream.readString(15, false);
    this.publish_time = stream.read(this.publish_time, 16, false);
    this.is_editor_recommend = stream.read(this.is_editor_recommend, 17, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.answer_info != null)
    {
      stream.write(this.answer_info, 0);
    }
    if (this.answer_owner != null)
    {
      stream.write(this.answer_owner, 1);
    }
    if (this.recent_praiser_list != null)
    {
      stream.write(this.recent_praiser_list, 2);
    }
    if (this.share_title != null)
    {
      stream.write(this.share_title, 3);
    }
    if (this.share_url != null)
    {
      stream.write(this.share_url, 4);
    }
    if (this.praiser_number != 0)
    {
      stream.write(this.praiser_number, 5);
    }
    // Inverted test: with is_question_owner_praise false the value is written at tag 6; with true
    // nothing is written, and the reader's default of true restores it.
    if (!this.is_question_owner_praise)
    {
      stream.write(this.is_question_owner_praise, 6);
    }
    if (!this.is_show_share_btn)
    {
      stream.write(this.is_show_share_btn, 7);
    }
    if (!this.is_show_edit_btn)
    {
      stream.write(this.is_show_edit_btn, 8);
    }
    if (!this.is_show_report_btn)
    {
      stream.write(this.is_show_report_btn, 9);
    }
    if (!this.is_show_delete_btn)
    {
      stream.write(this.is_show_delete_btn, 10);
    }
    if (!this.is_show_forbidden_btn)
    {
      stream.write(this.is_show_forbidden_btn, 11);
    }
    if (!this.is_show_unforbidden_btn)
    {
      stream.write(this.is_show_unforbidden_btn, 12);
    }
    if (!this.is_praise)
    {
      stream.write(this.is_praise, 13);
    }
    if (this.share_img_url != null)
    {
      stream.write(this.share_img_url, 14);
    }
    if (this.share_summary != null)
    {
      stream.write(this.share_summary, 15);
    }
    if (this.publish_time != 0L)
    {
      stream.write(this.publish_time, 16);
    }
    if (!this.is_editor_recommend)
    {
      stream.write(this.is_editor_recommend, 17);
    }
  }
}

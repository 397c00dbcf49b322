/*
 * Summarizes one review as JCE tags 0 to 9: id, time and update_time, title, summary, icon_list,
 * star_num, praise_num, author and bPraise. Every tag is optional both ways, and writeTo leaves
 * out any field equal to its constructor default. When a primitive tag is absent, readFrom falls
 * back to the field's current value, so defaults survive a round trip into a fresh instance.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ReviewBaseInfo extends JceStruct
{

    static ArrayList<String> cache_icon_list;
    /**
     * Shared across instances and created on the first decode, so the stream knows to read tag 8
     * as a UserInfo struct.
     */
    static UserInfo cache_author;
    public long review_id;
    public int time;
    public int update_time;
    public String title;
    public String summary;
    public ArrayList<String> icon_list;
    public float star_num;
    public long praise_num;
    public UserInfo author;
    public boolean bPraise;

    public ReviewBaseInfo()
    {
        review_id = 0L;
        time = 0;
        update_time = 0;
        title = "";
        summary = "";
        icon_list = null;
        star_num = 0.0F;
        praise_num = 0L;
        author = null;
        bPraise = true;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(review_id != 0L)
            jceoutputstream.write(review_id, 0);
        if(time != 0)
            jceoutputstream.write(time, 1);
        if(update_time != 0)
            jceoutputstream.write(update_time, 2);
        if(title != null)
            jceoutputstream.write(title, 3);
        if(summary != null)
            jceoutputstream.write(summary, 4);
        if(icon_list != null)
            jceoutputstream.write(icon_list, 5);
        // The float is compared exactly with 0.0F, so any nonzero rating, for example 0.5F, is
        // written.
        if(star_num != 0.0F)
            jceoutputstream.write(star_num, 6);
        if(praise_num != 0L)
            jceoutputstream.write(praise_num, 7);
        if(author != null)
            jceoutputstream.write(author, 8);
        // The default is true, so only false is sent. With bPraise false, tag 9 is written; with
        // true it is omitted, and a reader on a fresh object keeps true from the constructor.
        if(!bPraise)
            jceoutputstream.write(bPraise, 9);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        review_id = jceinputstream.read(review_id, 0, false);
        time = jceinputstream.read(time, 1, false);
        update_time = jceinputstream.read(update_time, 2, false);
        title = jceinputstream.readString(3, false);
        summary = jceinputstream.readString(4, false);
        if(cache_icon_list == null)
        {
            cache_icon_list = new ArrayList<>();
            cache_icon_list.add("");
        }
        icon_list = (ArrayList)jceinputstream.read(cache_icon_list, 5, false);
        star_num = jceinputstream.read(star_num, 6, false);
        praise_num = jceinputstream.read(praise_num, 7, false);
        if(cache_author == null)
            cache_author = new UserInfo();
        author = (UserInfo)jceinputstream.read(cache_author, 8, false);
        bPraise = jceinputstream.read(bPraise, 9, false);
    }
}

/*
 * Holds the full form of one review as JCE tags 0 to 9. Compared with ReviewBaseInfo, it has a
 * content string and game_id in place of summary and icon_list. All tags are optional. Fields
 * equal to their constructor defaults are not written, and primitive reads fall back to the
 * current field value, so those defaults come back on a new instance even though they never appear
 * on the wire.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReviewDetailInfo extends JceStruct
{

    /**
     * A lazily created, shared template telling the stream to decode tag 7 as a UserInfo; author
     * receives the object that read returns.
     */
    static UserInfo cache_author;
    public long review_id;
    public int time;
    public int update_time;
    public String title;
    public String content;
    public float star_num;
    public long praise_num;
    public UserInfo author;
    public boolean bPraise;
    public long game_id;

    public ReviewDetailInfo()
    {
        review_id = 0L;
        time = 0;
        update_time = 0;
        title = "";
        content = "";
        star_num = 0.0F;
        praise_num = 0L;
        author = null;
        bPraise = true;
        game_id = 0L;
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
        if(content != null)
            jceoutputstream.write(content, 4);
        if(star_num != 0.0F)
            jceoutputstream.write(star_num, 5);
        if(praise_num != 0L)
            jceoutputstream.write(praise_num, 6);
        if(author != null)
            jceoutputstream.write(author, 7);
        // The rule is the inverse of the numeric fields: true is the default and is omitted, while
        // false goes out on tag 8.
        if(!bPraise)
            jceoutputstream.write(bPraise, 8);
        if(game_id != 0L)
            jceoutputstream.write(game_id, 9);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        review_id = jceinputstream.read(review_id, 0, false);
        time = jceinputstream.read(time, 1, false);
        update_time = jceinputstream.read(update_time, 2, false);
        title = jceinputstream.readString(3, false);
        content = jceinputstream.readString(4, false);
        star_num = jceinputstream.read(star_num, 5, false);
        praise_num = jceinputstream.read(praise_num, 6, false);
        if(cache_author == null)
            cache_author = new UserInfo();
        author = (UserInfo)jceinputstream.read(cache_author, 7, false);
        bPraise = jceinputstream.read(bPraise, 8, false);
        game_id = jceinputstream.read(game_id, 9, false);
    }
}

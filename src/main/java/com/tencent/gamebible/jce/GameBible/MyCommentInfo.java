/*
 * Holds a TTopicInfo plus comment_text, to_type, to_text, comment_time and comment_id at required
 * tags 0 to 5, followed by optional icon and show_title strings at tags 6 and 7. Required tags are
 * written without checks, and readFrom fails if one is missing. The two optional strings are
 * skipped when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MyCommentInfo extends JceStruct
{
    static TTopicInfo cache_topic_info;
    public TTopicInfo topic_info = null;

    public String comment_text = "";

    public int to_type = 0;

    public String to_text = "";

    public long comment_time = 0L;

    public long comment_id = 0L;

    public String icon = "";

    public String show_title = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.topic_info, 0);
        _os.write(this.comment_text, 1);
        _os.write(this.to_type, 2);
        _os.write(this.to_text, 3);
        _os.write(this.comment_time, 4);
        _os.write(this.comment_id, 5);
        if (this.icon != null) {
            _os.write(this.icon, 6);
        }

        if (this.show_title != null)
            _os.write(this.show_title, 7);
    }

    public void readFrom(JceInputStream _is)
    {
        // Shared TTopicInfo template for tag 0, created on the first read and reused afterwards.
        if (cache_topic_info == null) {
            cache_topic_info = new TTopicInfo();
        }
        this.topic_info = ((TTopicInfo)_is.read(cache_topic_info, 0, true));

        this.comment_text = _is.readString(1, true);

        this.to_type = _is.read(this.to_type, 2, true);

        this.to_text = _is.readString(3, true);

        this.comment_time = _is.read(this.comment_time, 4, true);

        this.comment_id = _is.read(this.comment_id, 5, true);

        this.icon = _is.readString(6, false);

        this.show_title = _is.readString(7, false);
    }
}

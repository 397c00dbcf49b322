/*
 * Encodes a comment as a nested TTopicInfo at tag 0, then its text, target type, target text, time
 * and id at tags 1 to 5. Every field is written unconditionally and every tag is required on read,
 * so writeTo and readFrom must keep the same tag numbers in step.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommentInfo extends JceStruct {
    static TTopicInfo cache_topic_info;
    public TTopicInfo topic_info = null;
    public String comment_text = "";
    public int to_type = 0;
    public String to_text = "";
    public long comment_time = 0L;
    public long comment_id = 0L;

    public CommentInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.topic_info, 0);
        _os.write(this.comment_text, 1);
        _os.write(this.to_type, 2);
        _os.write(this.to_text, 3);
        _os.write(this.comment_time, 4);
        _os.write(this.comment_id, 5);
    }

    public void readFrom(JceInputStream _is) {
        // The shared TTopicInfo template is made once and only tells the stream which struct type
        // to decode at tag 0.
        if (cache_topic_info == null) {
            cache_topic_info = new TTopicInfo();
        }

        this.topic_info = (TTopicInfo)_is.read(cache_topic_info, 0, true);
        this.comment_text = _is.readString(1, true);
        this.to_type = _is.read(this.to_type, 2, true);
        this.to_text = _is.readString(3, true);
        this.comment_time = _is.read(this.comment_time, 4, true);
        this.comment_id = _is.read(this.comment_id, 5, true);
    }
}

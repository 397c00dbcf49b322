/*
 * Builds a comment post request in which the content and a post id are required tags 0 and 1, and
 * tags 2 to 5 are optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishCommentReq extends JceStruct {
    public String content = "";
    public long pictext_id = 0;
    public long to_uid = 0;
    public long to_comment_id = 0;
    public long last_comment_id = 0;
    public String device_id = "";

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.content, 0);
        jceOutputStream.write(this.pictext_id, 1);
        // Zero ids are left out of the stream. A request with all three ids at 0 sends only tags
        // 0, 1 and, if device_id is non-null, 5, and readFrom restores the ids from the fallback
        // values passed in.
        if (this.to_uid != 0) {
            jceOutputStream.write(this.to_uid, 2);
        }
        if (this.to_comment_id != 0) {
            jceOutputStream.write(this.to_comment_id, 3);
        }
        if (this.last_comment_id != 0) {
            jceOutputStream.write(this.last_comment_id, 4);
        }
        if (this.device_id != null) {
            jceOutputStream.write(this.device_id, 5);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.content = jceInputStream.readString(0, true);
        this.pictext_id = jceInputStream.read(this.pictext_id, 1, true);
        this.to_uid = jceInputStream.read(this.to_uid, 2, false);
        this.to_comment_id = jceInputStream.read(this.to_comment_id, 3, false);
        this.last_comment_id = jceInputStream.read(this.last_comment_id, 4, false);
        // device_id is read with no default argument, so when tag 5 is absent the field takes
        // whatever readString returns instead of its initializer.
        this.device_id = jceInputStream.readString(5, false);
    }
}

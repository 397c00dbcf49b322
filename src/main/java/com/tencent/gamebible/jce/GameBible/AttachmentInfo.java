/*
 * Serializes an attachment record as a JCE struct: writeTo emits four tagged fields in tag order,
 * and readFrom reads them back by the same tags, 0 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AttachmentInfo extends JceStruct {
    public int attachment_type = 0;
    public String url_id = "";
    public String video_title = "";
    public String video_pic_url = "";

    public AttachmentInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.attachment_type, 0);
        _os.write(this.url_id, 1);
        // Null video strings are skipped rather than written, and readFrom accepts the gap because
        // it reads tags 2 and 3 as optional.
        if (this.video_title != null) {
            _os.write(this.video_title, 2);
        }
        if (this.video_pic_url != null) {
            _os.write(this.video_pic_url, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.attachment_type = _is.read(this.attachment_type, 0, true);
        this.url_id = _is.readString(1, true);
        this.video_title = _is.readString(2, false);
        this.video_pic_url = _is.readString(3, false);
    }
}

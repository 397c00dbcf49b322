/*
 * Describes one tag by its id, name, picture and two flags. These are written under JCE tags 0 to
 * 4 in order and read back with every tag required, so each field must be present in the stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGuideRecommendTagInfo extends JceStruct {

    public boolean isChoose;
    public boolean isGameTag;
    public int tagId;
    public String tagName;
    public String tagPicUrl;

    public TGuideRecommendTagInfo() {
        this.tagId = 0;
        this.tagName = "";
        // Both flags start true, but they are always written and always overwritten on read, since
        // tags 2 and 3 are required.
        this.isGameTag = true;
        this.isChoose = true;
        this.tagPicUrl = "";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.tagId, 0);
        _os.write(this.tagName, 1);
        _os.write(this.isGameTag, 2);
        _os.write(this.isChoose, 3);
        _os.write(this.tagPicUrl, 4);
    }

    public void readFrom(JceInputStream _is) {
        this.tagId = _is.read(this.tagId, 0, true);
        this.tagName = _is.readString(1, true);
        this.isGameTag = _is.read(this.isGameTag, 2, true);
        this.isChoose = _is.read(this.isChoose, 3, true);
        this.tagPicUrl = _is.readString(4, true);
    }
}

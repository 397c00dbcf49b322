/*
 * Response with a picture-text tag struct under tag 0 and two description strings under tags 1 and
 * 2, each written only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMainTagInfoRsp extends JceStruct
{
    static TPictextTag cache_tag_info;
    public String follow_desc = "";
    public String pic_text_desc = "";
    public TPictextTag tag_info = null;
    
    public void writeTo(JceOutputStream stream)
    {
        if (this.tag_info != null) {
            stream.write(this.tag_info, 0);
        }
        if (this.pic_text_desc != null) {
            stream.write(this.pic_text_desc, 1);
        }
        if (this.follow_desc != null) {
            stream.write(this.follow_desc, 2);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        // The prototype is built lazily, once per class, and tells the stream what type tag 0
        // holds.
        if (cache_tag_info == null) {
            cache_tag_info = new TPictextTag();
        }
        this.tag_info = ((TPictextTag)stream.read(cache_tag_info, 0, false));
        // Both strings take what readString yields for their tag and do not keep the "" default.
        this.pic_text_desc = stream.readString(1, false);
        this.follow_desc = stream.readString(2, false);
    }
}

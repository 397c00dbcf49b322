/*
 * Describes a video entry (source and play URLs, title, cover picture, ids, text, type, summary,
 * source and tag) and maps it to JCE tags 0 to 9. writeTo writes fields in tag order and skips
 * null values and a type of 0, while readFrom reads all ten tags as optional. The cover picture is
 * a nested TPicItem, decoded with a shared static prototype that the first readFrom creates.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicVideoInfo extends JceStruct
{
    /**
     * Type template for the nested struct at tag 2, shared by all instances and not returned as a
     * value.
     */
    static TPicItem cache_video_pic;
    public String src_url;
    public String title;
    public TPicItem video_pic;
    public String tx_video_id;
    public String text;
    public int type;
    public String video_url;
    public String summary;
    public String source;
    public String tag;
    
    public TTopicVideoInfo()
    {
        this.src_url = "";
        this.title = "";
        this.video_pic = null;
        this.tx_video_id = "";
        this.text = "";
        this.type = 0;
        this.video_url = "";
        this.summary = "";
        this.source = "";
        this.tag = "";
    }
    
    /**
     * A freshly built instance writes only the eight string tags (0, 1, 3, 4, 6, 7, 8 and 9). Tag
     * 2 appears only once video_pic is set, and tag 5 only once type is non-zero.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.src_url != null) {
            jceOutputStream.write(this.src_url, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.video_pic != null) {
            jceOutputStream.write(this.video_pic, 2);
        }
        if (this.tx_video_id != null) {
            jceOutputStream.write(this.tx_video_id, 3);
        }
        if (this.text != null) {
            jceOutputStream.write(this.text, 4);
        }
        if (this.type != 0) {
            jceOutputStream.write(this.type, 5);
        }
        if (this.video_url != null) {
            jceOutputStream.write(this.video_url, 6);
        }
        if (this.summary != null) {
            jceOutputStream.write(this.summary, 7);
        }
        if (this.source != null) {
            jceOutputStream.write(this.source, 8);
        }
        if (this.tag != null) {
            jceOutputStream.write(this.tag, 9);
        }
    }
    
    /**
     * Every read is optional, so a message whose sender left type at 0 still decodes, and a fresh
     * instance keeps type at 0.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.src_url = jceInputStream.readString(0, false);
        this.title = jceInputStream.readString(1, false);
        if (com.tencent.gamebible.jce.GameBible.TTopicVideoInfo.cache_video_pic == null) {
            com.tencent.gamebible.jce.GameBible.TTopicVideoInfo.cache_video_pic = new TPicItem();
        }
        this.video_pic = (TPicItem)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TTopicVideoInfo.cache_video_pic, 2, false);
        this.tx_video_id = jceInputStream.readString(3, false);
        this.text = jceInputStream.readString(4, false);
        this.type = jceInputStream.read(this.type, 5, false);
        this.video_url = jceInputStream.readString(6, false);
        this.summary = jceInputStream.readString(7, false);
        this.source = jceInputStream.readString(8, false);
        this.tag = jceInputStream.readString(9, false);
    }
}

/*
 * Holds a record of seven strings (source and jump URLs, title, text, summary, source and a string
 * id), a TPicItem picture and three integer type codes, as JCE tags 0 to 10. writeTo writes every
 * string that is non-null, so all seven default empty strings go out, while the three integer
 * codes and the picture go out only when non-zero or set. readFrom reads the same tags in the same
 * order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicOuterLinkBriefInfo
    extends JceStruct
{

    /**
     * Type template for the tag 3 TPicItem; it is created on first read and shared by every
     * instance.
     */
    static TPicItem cache_show_pic;
    public int pic_size_type;
    public int show_type;
    public TPicItem show_pic;
    public int site_content_type;
    public String jump_url;
    public String outerlink_id;
    public String source;
    public String summary;
    public String src_url;
    public String text;
    public String title;

    public TTopicOuterLinkBriefInfo()
    {
        src_url = "";
        show_type = 0;
        title = "";
        show_pic = null;
        outerlink_id = "";
        site_content_type = 0;
        pic_size_type = 0;
        jump_url = "";
        text = "";
        source = "";
        summary = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (src_url != null)
        {
            jceoutputstream.write(src_url, 0);
        }
        // Code 0 is the unset value for show_type, and likewise for site_content_type and
        // pic_size_type; none of the three is written when it is 0.
        if (show_type != 0)
        {
            jceoutputstream.write(show_type, 1);
        }
        if (title != null)
        {
            jceoutputstream.write(title, 2);
        }
        if (show_pic != null)
        {
            jceoutputstream.write(show_pic, 3);
        }
        if (outerlink_id != null)
        {
            jceoutputstream.write(outerlink_id, 4);
        }
        if (site_content_type != 0)
        {
            jceoutputstream.write(site_content_type, 5);
        }
        if (pic_size_type != 0)
        {
            jceoutputstream.write(pic_size_type, 6);
        }
        if (jump_url != null)
        {
            jceoutputstream.write(jump_url, 7);
        }
        if (text != null)
        {
            jceoutputstream.write(text, 8);
        }
        if (source != null)
        {
            jceoutputstream.write(source, 9);
        }
        if (summary != null)
        {
            jceoutputstream.write(summary, 10);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Strings are read without the required flag; the constructor's empty values are replaced
        // by whatever the stream yields for each tag.
        src_url = jceinputstream.readString(0, false);
        show_type = jceinputstream.read(show_type, 1, false);
        title = jceinputstream.readString(2, false);
        if (cache_show_pic == null)
        {
            cache_show_pic = new TPicItem();
        }
        show_pic = (TPicItem)jceinputstream.read(cache_show_pic, 3, false);
        outerlink_id = jceinputstream.readString(4, false);
        site_content_type = jceinputstream.read(site_content_type, 5, false);
        pic_size_type = jceinputstream.read(pic_size_type, 6, false);
        jump_url = jceinputstream.readString(7, false);
        text = jceinputstream.readString(8, false);
        source = jceinputstream.readString(9, false);
        summary = jceinputstream.readString(10, false);
    }
}

/*
 * Carries a pictext_id, a title, an author, a TPictextArticleElem list and a publish_time as JCE
 * tags 0 to 4. Unlike the optional fields in its sibling classes, writeTo writes all five with no
 * null or zero checks and readFrom marks all five as required. A stream missing any of these tags
 * therefore fails to decode instead of leaving a default in place.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPublishPictextByOutsideLinkRsp extends JceStruct
{
    /**
     * One-element prototype list, built on first decode and shared by all instances, whose element
     * tells the decoder the entry type of tag 3.
     */
    static ArrayList<TPictextArticleElem> cache_elem_list;
    public long pictext_id;
    public String title;
    public String author;
    public ArrayList<TPictextArticleElem> elem_list;
    public String publish_time;
    
    public TPublishPictextByOutsideLinkRsp() {
        this.pictext_id = 0L;
        this.title = "";
        this.author = "";
        this.elem_list = null;
        this.publish_time = "";
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.pictext_id, 0);
        jceOutputStream.write(this.title, 1);
        jceOutputStream.write(this.author, 2);
        jceOutputStream.write(this.elem_list, 3);
        jceOutputStream.write(this.publish_time, 4);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.pictext_id = jceInputStream.read(this.pictext_id, 0, true);
        this.title = jceInputStream.readString(1, true);
        this.author = jceInputStream.readString(2, true);
        if (TPublishPictextByOutsideLinkRsp.cache_elem_list == null) {
            TPublishPictextByOutsideLinkRsp.cache_elem_list = new ArrayList<TPictextArticleElem>();
            TPictextArticleElem elem = new TPictextArticleElem();
            TPublishPictextByOutsideLinkRsp.cache_elem_list.add(elem);
        }
        this.elem_list = (ArrayList) jceInputStream.read(TPublishPictextByOutsideLinkRsp.cache_elem_list, 3, true);
        this.publish_time = jceInputStream.readString(4, true);
    }
    
    static {
        TPublishPictextByOutsideLinkRsp.cache_elem_list = null;
    }
}

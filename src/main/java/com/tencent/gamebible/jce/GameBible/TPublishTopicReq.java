/*
 * Encodes a text, a TPicItem list, a pindao_id, a TAtItem list and a TPictextPhizItem list as JCE
 * tags 0 to 4, all of them optional. writeTo omits null values and a pindao_id of 0, and readFrom
 * walks the tags in the same ascending order. Each list is decoded through its own one-element
 * prototype kept in a static field, shared by all instances and built on the first decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPublishTopicReq extends JceStruct
{
    /**
     * Each cache holds one default element, used only as a type template for its list tag.
     */
    static ArrayList<TPicItem> cache_pic_list;
    static ArrayList<TAtItem> cache_at_list;
    static ArrayList<TPictextPhizItem> cache_phiz_list;
    public String text;
    public ArrayList<TPicItem> pic_list;
    public long pindao_id;
    public ArrayList<TAtItem> at_list;
    public ArrayList<TPictextPhizItem> phiz_list;
    
    public TPublishTopicReq() {
        this.text = "";
        this.pic_list = null;
        this.pindao_id = 0L;
        this.at_list = null;
        this.phiz_list = null;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.text != null) {
            jceOutputStream.write(this.text, 0);
        }
        if (this.pic_list != null) {
            jceOutputStream.write(this.pic_list, 1);
        }
        // A pindao_id of 0 counts as unset and is not written; readFrom then keeps the current
        // value.
        if (this.pindao_id != 0L) {
            jceOutputStream.write(this.pindao_id, 2);
        }
        if (this.at_list != null) {
            jceOutputStream.write(this.at_list, 3);
        }
        if (this.phiz_list != null) {
            jceOutputStream.write(this.phiz_list, 4);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.text = jceInputStream.readString(0, false);
        if (TPublishTopicReq.cache_pic_list == null) {
            TPublishTopicReq.cache_pic_list = new ArrayList<TPicItem>();
            TPicItem picItem = new TPicItem();
            TPublishTopicReq.cache_pic_list.add(picItem);
        }
        this.pic_list = (ArrayList) jceInputStream.read(TPublishTopicReq.cache_pic_list, 1, false);
        // Read between the two list decodes because tag 2 lies between list tags 1 and 3.
        this.pindao_id = jceInputStream.read(this.pindao_id, 2, false);
        if (TPublishTopicReq.cache_at_list == null) {
            TPublishTopicReq.cache_at_list = new ArrayList<TAtItem>();
            TAtItem atItem = new TAtItem();
            TPublishTopicReq.cache_at_list.add(atItem);
        }
        this.at_list = (ArrayList) jceInputStream.read(TPublishTopicReq.cache_at_list, 3, false);
        // The element type is TPictextPhizItem, not the TPictextPhizInfo that TPublishPictextReq
        // uses for its tag 4.
        if (TPublishTopicReq.cache_phiz_list == null) {
            TPublishTopicReq.cache_phiz_list = new ArrayList<TPictextPhizItem>();
            TPictextPhizItem phizItem = new TPictextPhizItem();
            TPublishTopicReq.cache_phiz_list.add(phizItem);
        }
        this.phiz_list = (ArrayList) jceInputStream.read(TPublishTopicReq.cache_phiz_list, 4, false);
    }
    
    static {
        TPublishTopicReq.cache_pic_list = null;
        TPublishTopicReq.cache_at_list = null;
        TPublishTopicReq.cache_phiz_list = null;
    }
}

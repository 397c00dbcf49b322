/*
 * Holds a link url, a title, a recommend string, a pindao_id and a TAtItem list, and maps them to
 * JCE tags 0 to 4. writeTo leaves out null strings, a null list and a pindao_id of 0, so every
 * field is optional on the wire. readFrom reads the tags in the same ascending order, takes each
 * numeric fallback from the field's current value and decodes tag 4 through a class-wide prototype
 * list.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPublishOuterlinkV2Req extends JceStruct
{
    /**
     * Shared by every instance and built on the first readFrom; its single TAtItem only tells the
     * decoder what element type tag 4 holds.
     */
    static ArrayList<TAtItem> cache_at_list;
    public String url;
    public String title;
    public String recommend;
    public long pindao_id;
    public ArrayList<TAtItem> at_list;
    
    public TPublishOuterlinkV2Req() {
        this.url = "";
        this.title = "";
        this.recommend = "";
        this.pindao_id = 0L;
        this.at_list = null;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.url != null) {
            jceOutputStream.write(this.url, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.recommend != null) {
            jceOutputStream.write(this.recommend, 2);
        }
        if (this.pindao_id != 0L) {
            jceOutputStream.write(this.pindao_id, 3);
        }
        if (this.at_list != null) {
            jceOutputStream.write(this.at_list, 4);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.url = jceInputStream.readString(0, false);
        this.title = jceInputStream.readString(1, false);
        this.recommend = jceInputStream.readString(2, false);
        this.pindao_id = jceInputStream.read(this.pindao_id, 3, false);
        if (TPublishOuterlinkV2Req.cache_at_list == null) {
            TPublishOuterlinkV2Req.cache_at_list = new ArrayList<TAtItem>();
            TAtItem item = new TAtItem();
            TPublishOuterlinkV2Req.cache_at_list.add(item);
        }
        this.at_list = (ArrayList) jceInputStream.read(TPublishOuterlinkV2Req.cache_at_list, 4, false);
    }
    
    static {
        cache_at_list = null;
    }
}

/*
 * Serializes a text body, a TPictextPicItem list, game and normal TPictextTag lists, a
 * TPictextPhizInfo list and a deviceid as JCE tags 0 to 5. The picture list at tag 1 is the only
 * field written without a null check and read as required; the other five are skipped when null
 * and optional on read. Each list tag is decoded through its own static one-element prototype,
 * created the first time any instance runs readFrom and reused afterwards.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPublishPictextReq extends JceStruct
{
    static ArrayList<TPictextPicItem> cache_pic_list;
    /**
     * game_tag and normal_tag have the same element type but keep separate prototypes, one per
     * tag.
     */
    static ArrayList<TPictextTag> cache_game_tag;
    static ArrayList<TPictextTag> cache_normal_tag;
    static ArrayList<TPictextPhizInfo> cache_phiz_list;
    public String text;
    public ArrayList<TPictextPicItem> pic_list;
    public ArrayList<TPictextTag> game_tag;
    public ArrayList<TPictextTag> normal_tag;
    public ArrayList<TPictextPhizInfo> phiz_list;
    public String deviceid;
    
    public TPublishPictextReq() {
        this.text = "";
        this.pic_list = null;
        this.game_tag = null;
        this.normal_tag = null;
        this.phiz_list = null;
        this.deviceid = "";
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.text != null) {
            jceOutputStream.write(this.text, 0);
        }
        // No null check here, matching the required read of tag 1 in readFrom.
        jceOutputStream.write(this.pic_list, 1);
        if (this.game_tag != null) {
            jceOutputStream.write(this.game_tag, 2);
        }
        if (this.normal_tag != null) {
            jceOutputStream.write(this.normal_tag, 3);
        }
        if (this.phiz_list != null) {
            jceOutputStream.write(this.phiz_list, 4);
        }
        if (this.deviceid != null) {
            jceOutputStream.write(this.deviceid, 5);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.text = jceInputStream.readString(0, false);
        // The check-then-build step leaves one prototype per class after the first decode; its
        // single element is only a type template for list entries.
        if (TPublishPictextReq.cache_pic_list == null) {
            TPublishPictextReq.cache_pic_list = new ArrayList<TPictextPicItem>();
            TPictextPicItem picItem = new TPictextPicItem();
            TPublishPictextReq.cache_pic_list.add(picItem);
        }
        // A stream without tag 1 is rejected here, while tags 0 and 2 to 5 may be absent.
        this.pic_list = (ArrayList) jceInputStream.read(TPublishPictextReq.cache_pic_list, 1, true);
        if (TPublishPictextReq.cache_game_tag == null) {
            TPublishPictextReq.cache_game_tag = new ArrayList<TPictextTag>();
            TPictextTag gameTag = new TPictextTag();
            TPublishPictextReq.cache_game_tag.add(gameTag);
        }
        this.game_tag = (ArrayList) jceInputStream.read(TPublishPictextReq.cache_game_tag, 2, false);
        if (TPublishPictextReq.cache_normal_tag == null) {
            TPublishPictextReq.cache_normal_tag = new ArrayList<TPictextTag>();
            TPictextTag normalTag = new TPictextTag();
            TPublishPictextReq.cache_normal_tag.add(normalTag);
        }
        this.normal_tag = (ArrayList) jceInputStream.read(TPublishPictextReq.cache_normal_tag, 3, false);
        if (TPublishPictextReq.cache_phiz_list == null) {
            TPublishPictextReq.cache_phiz_list = new ArrayList<TPictextPhizInfo>();
            TPictextPhizInfo phizInfo = new TPictextPhizInfo();
            TPublishPictextReq.cache_phiz_list.add(phizInfo);
        }
        this.phiz_list = (ArrayList) jceInputStream.read(TPublishPictextReq.cache_phiz_list, 4, false);
        // Read last to keep the same ascending tag order as writeTo.
        this.deviceid = jceInputStream.readString(5, false);
    }
    
    static {
        TPublishPictextReq.cache_pic_list = null;
        TPublishPictextReq.cache_game_tag = null;
        TPublishPictextReq.cache_normal_tag = null;
        TPublishPictextReq.cache_phiz_list = null;
    }
}

/*
 * Carries one banner with a picture, publish time, jump link, title, content and user at tags 0 to
 * 5, every one optional. writeTo skips null objects and a zero time. readFrom decodes the picture
 * and user through two static prototypes that are shared by all instances and created lazily on
 * the first read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBannerInfo extends JceStruct {
    static TPicItem cache_pic = null;

    static TBriefUserInfo cache_user_info = null;

    public TPicItem pic = null;
    public long publish_time = 0;
    public String jump_url = "";
    public String title = "";
    public String content = "";
    public TBriefUserInfo user_info = null;

    public TBannerInfo() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pic != null) {
            jceOutputStream.write(this.pic, 0);
        }

        // A zero publish_time is treated as unset and never sent, so a reader cannot tell it apart
        // from a missing tag.
        if (this.publish_time != 0) {
            jceOutputStream.write(this.publish_time, 1);
        }

        if (this.jump_url != null) {
            jceOutputStream.write(this.jump_url, 2);
        }

        if (this.title != null) {
            jceOutputStream.write(this.title, 3);
        }

        if (this.content != null) {
            jceOutputStream.write(this.content, 4);
        }

        if (this.user_info != null) {
            jceOutputStream.write(this.user_info, 5);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built once and reused by every later read across all instances; it serves as the type
        // template for tag 0.
        if (cache_pic == null) {
            cache_pic = new TPicItem();
        }

        this.pic = (TPicItem) jceInputStream.read(cache_pic, 0, false);
        this.publish_time = jceInputStream.read(this.publish_time, 1, false);
        this.jump_url = jceInputStream.readString(2, false);
        this.title = jceInputStream.readString(3, false);
        this.content = jceInputStream.readString(4, false);
        if (cache_user_info == null) {
            cache_user_info = new TBriefUserInfo();
        }

        this.user_info = (TBriefUserInfo) jceInputStream.read(cache_user_info, 5, false);
    }
}

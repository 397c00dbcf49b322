/*
 * Holds a nested TUserInfo, a cover string, an honour string and a nested TFeedsBriefInfo under
 * JCE tags 0 to 3. writeTo writes all four unconditionally, and readFrom marks each one required,
 * so a payload missing any tag fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TStarInfo extends JceStruct {
    public TUserInfo userInfo = null;
    public String cover = "";
    public String honour = "";
    public TFeedsBriefInfo hotFeeds = null;

    public TStarInfo() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.userInfo, 0);
        jceoutputstream.write(this.cover, 1);
        jceoutputstream.write(this.honour, 2);
        jceoutputstream.write(this.hotFeeds, 3);
    }

    /**
     * Created on the first readFrom and shared by every instance, it gives the stream a sample
     * object so tag 0 is decoded as a TUserInfo.
     */
    static TUserInfo cache_userInfo;

    public void readFrom(JceInputStream jceinputstream) {
        if (null == cache_userInfo) {
            cache_userInfo = new TUserInfo();
        }
        this.userInfo = ((TUserInfo) jceinputstream.read(cache_userInfo, 0, true));
        this.cover = jceinputstream.readString(1, true);
        this.honour = jceinputstream.readString(2, true);
        if (null == cache_hotFeeds) {
            cache_hotFeeds = new TFeedsBriefInfo();
        }
        this.hotFeeds = ((TFeedsBriefInfo) jceinputstream.read(cache_hotFeeds, 3, true));
    }

    static TFeedsBriefInfo cache_hotFeeds;

}

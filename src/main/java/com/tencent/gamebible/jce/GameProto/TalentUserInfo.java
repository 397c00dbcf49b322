/*
 * Describes one talent user: the nested TUserInfo and picture-text count at tags 0 and 1 are
 * always written and required, while talent type, timestamp and follow flag at tags 2 to 4 are
 * written only when they differ from 0 or false. readFrom reads the tags in the same ascending
 * order.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

public final class TalentUserInfo extends JceStruct {

    /**
     * 达人信息
     */
    static TUserInfo cache_user_info;
    //用户信息
    public TUserInfo user_info = null;
    //图文贴数量
    public int pictext_count = 0;
    //达人类型
    public int talent_type = 0;
    //时间戳
    public long timestamp = 0l;
    //是否关注（false未关注）
    public boolean follow_flag = false;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.user_info, 0);
        jceOutputStream.write(this.pictext_count, 1);
        if (0 != this.talent_type) {
            jceOutputStream.write(this.talent_type, 2);
        }
        if (0l != this.timestamp) {
            jceOutputStream.write(this.timestamp, 3);
        }
        // follow_flag true is sent as tag 4; false is omitted, and a reader decoding into a fresh
        // object keeps the initializer's false.
        if (false != this.follow_flag) {
            jceOutputStream.write(this.follow_flag, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Template TUserInfo for tag 0, created on the first read and then shared by every
        // instance.
        if (null == cache_user_info) {
            cache_user_info = new TUserInfo();
        }
        this.user_info = (TUserInfo) jceInputStream.read(cache_user_info, 0, true);
        this.pictext_count = jceInputStream.read(this.pictext_count, 1, true);
        this.talent_type = jceInputStream.read(this.talent_type, 2, false);
        this.timestamp = jceInputStream.read(this.timestamp, 3, false);
        this.follow_flag = jceInputStream.read(this.follow_flag, 4, false);
    }
}

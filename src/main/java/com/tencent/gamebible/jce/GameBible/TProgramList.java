/*
 * Serializes one program entry in which id, name, a nested user struct, a stream string and two
 * long times form required tags 0 to 5, and tags 6 to 11 are optional. The optional fields are
 * written only when they differ from their initializers, or, for the string at tag 10, when it is
 * non-null. For each optional field, readFrom passes the current field value as the fallback.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TProgramList extends JceStruct {
    static TUserInfo cache_userInfo = null;
    public long id = 0;
    public String name = "";
    public TUserInfo userInfo = null;
    public String streamId = "";
    public long startTime = 0;
    public long endTime = 0;
    public boolean subscribeStatus = false;
    public long pindao_id = 0;
    public boolean is_follow = true;
    public int appid = 0;
    public String videoType = "";
    public int iSticker = 0;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.name, 1);
        // Unlike the optional struct fields in sibling classes, userInfo is written without a null
        // check, which matches its required read at tag 2.
        jceOutputStream.write(this.userInfo, 2);
        jceOutputStream.write(this.streamId, 3);
        jceOutputStream.write(this.startTime, 4);
        jceOutputStream.write(this.endTime, 5);
        if (this.subscribeStatus) {
            jceOutputStream.write(this.subscribeStatus, 6);
        }
        if (this.pindao_id != 0) {
            jceOutputStream.write(this.pindao_id, 7);
        }
        // The test is inverted here because is_follow starts true. Only false is sent, and a fresh
        // reader falls back to true when tag 8 is absent.
        if (!this.is_follow) {
            jceOutputStream.write(this.is_follow, 8);
        }
        if (this.appid != 0) {
            jceOutputStream.write(this.appid, 9);
        }
        if (this.videoType != null) {
            jceOutputStream.write(this.videoType, 10);
        }
        if (this.iSticker != 0) {
            jceOutputStream.write(this.iSticker, 11);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, true);
        this.name = jceInputStream.readString(1, true);
        // This prototype is built once and shared by all instances; read uses its type to decode
        // the nested struct at tag 2.
        if (cache_userInfo == null) {
            cache_userInfo = new TUserInfo();
        }
        this.userInfo = (TUserInfo) jceInputStream.read(cache_userInfo, 2, true);
        this.streamId = jceInputStream.readString(3, true);
        this.startTime = jceInputStream.read(this.startTime, 4, true);
        this.endTime = jceInputStream.read(this.endTime, 5, true);
        this.subscribeStatus = jceInputStream.read(this.subscribeStatus, 6, false);
        this.pindao_id = jceInputStream.read(this.pindao_id, 7, false);
        this.is_follow = jceInputStream.read(this.is_follow, 8, false);
        this.appid = jceInputStream.read(this.appid, 9, false);
        this.videoType = jceInputStream.readString(10, false);
        this.iSticker = jceInputStream.read(this.iSticker, 11, false);
    }
}

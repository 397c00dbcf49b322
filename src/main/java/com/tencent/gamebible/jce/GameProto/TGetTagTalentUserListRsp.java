/*
 * Returns the next index at tag 0 and the talent user list at tag 1. The index is always written
 * and required; the list is written only when non-null and read as optional.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetTagTalentUserListRsp extends JceStruct {

    /**
     * 拉取标签达人回应
     */
    static ArrayList<TalentUserInfo> cache_talentUserInfos;
    //下一个index值
    public int next_index = 0;
    //达人列表
    public ArrayList<TalentUserInfo> talentUserInfos = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.next_index, 0);
        if (null != this.talentUserInfos) {
            jceOutputStream.write(this.talentUserInfos, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.next_index = jceInputStream.read(this.next_index, 0, true);
        // Built once on the first read with one TalentUserInfo as element template for tag 1, then
        // shared by every instance.
        if (null == cache_talentUserInfos) {
            cache_talentUserInfos = new ArrayList<TalentUserInfo>();
            TalentUserInfo info = new TalentUserInfo();
            cache_talentUserInfos.add(info);
        }
        this.talentUserInfos = (ArrayList) jceInputStream.read(cache_talentUserInfos, 1, false);
    }
}

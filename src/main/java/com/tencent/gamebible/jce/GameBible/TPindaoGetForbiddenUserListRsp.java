/*
 * Paged response with brief user records in tag 0, a total count in tag 1 and a next index in tag
 * 2. writeTo sends all three unconditionally, and readFrom requires every one of them, reading
 * them in the same tag order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoGetForbiddenUserListRsp extends JceStruct {
    static ArrayList<TBriefUserInfo> cache_userInfoList;
    public ArrayList<TBriefUserInfo> userInfoList = null;
    public int totalNum = 0;
    public int nextIndex = 0;

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.userInfoList, 0);
        out.write(this.totalNum, 1);
        out.write(this.nextIndex, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Built once and shared by every instance. Its single TBriefUserInfo is not data: it is
        // the element prototype that the stream decodes each list entry against.
        if (cache_userInfoList == null) {
            cache_userInfoList = new ArrayList();
            TBriefUserInfo template = new TBriefUserInfo();
            cache_userInfoList.add(template);
        }
        this.userInfoList = ((ArrayList) in.read(cache_userInfoList, 0, true));
        this.totalNum = in.read(this.totalNum, 1, true);
        this.nextIndex = in.read(this.nextIndex, 2, true);
    }
}

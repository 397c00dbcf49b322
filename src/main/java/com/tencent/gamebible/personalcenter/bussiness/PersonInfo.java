/*
 * Cached profile row for one user, keyed by uid, built from a TGetUserInfoRsp and stored by
 * PersonInfoRequest.
 */
package com.tencent.gamebible.personalcenter.bussiness;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGetUserInfoRsp;
import com.tencent.gamebible.login.BibleUserInfo;

@Table(version = 7)
public class PersonInfo {
    @Key(order = 1)
    public long uid;

    @Column
    public BibleUserInfo userInfo;

    @Column
    public int youbiCount = 0;

    @Column
    public String medalUrl; //主页头衔url

    @Column
    public boolean isFollow; //是否已关注

    public PersonInfo(TGetUserInfoRsp rsp) {
        // When the response or its user_info is null, uid stays 0 and every other field keeps its
        // default.
        if (rsp != null && rsp.user_info != null) {
            uid = rsp.user_info.uid;
            userInfo = BibleUserInfo.parseUserInfo(rsp.user_info);
            youbiCount = rsp.youbi_count;
            isFollow = rsp.follow_flag;
            // medalUrl stays null when the response has no medal info.
            if (rsp.stMedalBriefInfo != null) {
                medalUrl = rsp.stMedalBriefInfo.icon;
            }
        }
    }

    /**
     * No-argument constructor, which the DAO can use to create rows when reading from the table.
     */
    public PersonInfo() {
    }
}

/*
 * Row in the shared comment table, keyed by uid, that holds the first page of a user's comments as
 * PersonInfoRequest stores it.
 */
package com.tencent.gamebible.personalcenter.bussiness;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.MyCommentInfo;

import java.util.ArrayList;

@Table(version = 3)
public class UserCommentInfo {
    @Key(order = 1)
    public long uid;

    @Column
    public ArrayList<MyCommentInfo> commentList = null;

    public UserCommentInfo(long uidTmp, ArrayList<MyCommentInfo> comments) {
        uid = uidTmp;
        // Keeps the list passed in without copying it.
        commentList = comments;
    }

    public UserCommentInfo() {
    }
}

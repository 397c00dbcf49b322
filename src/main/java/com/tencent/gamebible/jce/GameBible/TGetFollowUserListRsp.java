/*
 * Response with a page of FollowUserItem entries and the index for the next page. The tag order
 * differs from most siblings: next_index is tag 0 and user_list is tag 1. readFrom reads
 * next_index before building the static prototype list that types the tag 1 elements.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetFollowUserListRsp extends JceStruct {

    static ArrayList<FollowUserItem> cache_user_list;

    /**
     * Written only when non-zero, so on a fresh object a value of 0 and an absent tag decode the
     * same.
     */
    public int next_index = 0;
    public ArrayList<FollowUserItem> user_list = null;


    public TGetFollowUserListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (next_index != 0) {
            jceOutputStream.write(next_index, 0);
        }
        if (user_list != null) {
            jceOutputStream.write(user_list, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        next_index = jceInputStream.read(next_index, 0, false);
        if (cache_user_list == null) {
            cache_user_list = new ArrayList<FollowUserItem>();
            FollowUserItem item = new FollowUserItem();
            cache_user_list.add(item);
        }
        user_list = (ArrayList<FollowUserItem>) jceInputStream.read(cache_user_list, 1, false);
    }
}

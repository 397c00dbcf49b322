/*
 * Response with a page of the user's followed games, paging counters and the user's profile. All
 * four tags are optional: writeTo skips null objects and zero counters. readFrom decodes them in
 * tag order 0 to 3, building the static prototype list before tag 0 and the prototype TUserInfo
 * before tag 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGameFileListRsp extends JceStruct {

    static ArrayList<TMyGameInfo> cache_follow_game_list;
    /**
     * Prototype struct, shared by all instances, that tells the stream to decode tag 3 as
     * TUserInfo.
     */
    static TUserInfo cache_user_info;
    public ArrayList<TMyGameInfo> follow_game_list = null;
    public int next_index = 0;
    public int total_num = 0;
    public TUserInfo user_info = null;

    public TGetGameFileListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (follow_game_list != null) {
            jceOutputStream.write(follow_game_list, 0);
        }
        if (next_index != 0) {
            jceOutputStream.write(next_index, 1);
        }
        if (total_num != 0) {
            jceOutputStream.write(total_num, 2);
        }
        if (user_info != null) {
            jceOutputStream.write(user_info, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_follow_game_list == null) {
            cache_follow_game_list = new ArrayList<TMyGameInfo>();
            TMyGameInfo info = new TMyGameInfo();
            cache_follow_game_list.add(info);
        }
        follow_game_list = (ArrayList<TMyGameInfo>) jceInputStream.read(cache_follow_game_list, 0, false);
        next_index = jceInputStream.read(next_index, 1, false);
        // total_num is read with its current value as the fallback, so reusing an instance keeps
        // the previous count when tag 2 is absent.
        total_num = jceInputStream.read(total_num, 2, false);
        if (cache_user_info == null) {
            cache_user_info = new TUserInfo();
        }
        user_info = (TUserInfo) jceInputStream.read(cache_user_info, 3, false);
    }
}

/*
 * Carries a punch-in ranking page as a JCE struct: the caller's own user and punch records, a list
 * of rank nodes and an index for the next request. writeTo emits each field under tags 0 to 3 only
 * when it is set (non-null or non-zero). readFrom reads the same tags as optional, so an omitted
 * field decodes to the fallback it is given.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPunchRankListRsp extends JceStruct {
    public TUserInfo user_info = null;
    public TUserPunchInfo punch_info = null;
    public ArrayList<TPunchRankNode> rank_list = null;
    public int next_index = 0;

    public TPunchRankListRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (user_info != null) {
            jceoutputstream.write(user_info, 0);
        }
        if (punch_info != null) {
            jceoutputstream.write(punch_info, 1);
        }
        if (rank_list != null) {
            jceoutputstream.write(rank_list, 2);
        }
        if (next_index != 0) {
            jceoutputstream.write(next_index, 3);
        }
    }

    /**
     * Shared static prototypes that tell the stream which struct and element types to decode into;
     * each is built lazily on the first readFrom and reused by every instance.
     */
    static TUserInfo cache_user_info;
    static TUserPunchInfo cache_punch_info;
    static ArrayList<TPunchRankNode> cache_rank_list;

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_user_info == null) {
            cache_user_info = new TUserInfo();
        }
        user_info = (com.tencent.gamebible.jce.GameBible.TUserInfo) jceinputstream.read(cache_user_info, 0, false);
        if (cache_punch_info == null) {
            cache_punch_info = new TUserPunchInfo();
        }
        punch_info = (com.tencent.gamebible.jce.GameBible.TUserPunchInfo) jceinputstream.read(cache_punch_info, 1, false);
        if (cache_rank_list == null) {
            // The one placeholder node only marks the element type for the list read below.
            cache_rank_list = new ArrayList();
            com.tencent.gamebible.jce.GameBible.TPunchRankNode temp = new TPunchRankNode();
            cache_rank_list.add(temp);
        }
        rank_list = (ArrayList) jceinputstream.read(cache_rank_list, 2, false);
        next_index = jceinputstream.read(next_index, 3, false);
    }
}

/*
 * Paged response listing invited users, with an end flag, the index to request next and a total
 * count. Every field is optional: writeTo skips false, zero and null, and readFrom keeps the
 * current value for any absent tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetInvitedUserRsp extends JceStruct
{
    static ArrayList<TInvitedUserInfo> cache_user_list;
    public boolean is_end = false;
    public int next_index = 0;
    public int total_num = 0;
    public ArrayList<TInvitedUserInfo> user_list = null;
    
    public void writeTo(JceOutputStream stream)
    {
        // The flag is sent only when true, so a decoded false and an absent tag look the same.
        if (this.is_end) {
            stream.write(this.is_end, 0);
        }
        if (this.next_index != 0) {
            stream.write(this.next_index, 1);
        }
        if (this.user_list != null) {
            stream.write(this.user_list, 2);
        }
        if (this.total_num != 0) {
            stream.write(this.total_num, 3);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        this.is_end = stream.read(this.is_end, 0, false);
        this.next_index = stream.read(this.next_index, 1, false);
        // This one-element list is a prototype that tells the stream the element type for tag 2.
        // It is built once and shared by all instances.
        if (cache_user_list == null)
        {
            cache_user_list = new ArrayList();
            TInvitedUserInfo info = new TInvitedUserInfo();
            cache_user_list.add(info);
        }
        this.user_list = ((ArrayList)stream.read(cache_user_list, 2, false));
        this.total_num = stream.read(this.total_num, 3, false);
    }
}

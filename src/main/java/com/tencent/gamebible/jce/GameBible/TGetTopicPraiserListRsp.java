/*
 * Holds one page of TBriefUserInfo entries, with next_index and total_num, at JCE tags 0 to 2.
 * Unlike the optional-field responses, writeTo emits every field regardless of value, and readFrom
 * requires each tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetTopicPraiserListRsp extends JceStruct
{

    public TGetTopicPraiserListRsp()
    {
        user_list = null;
        next_index = 0;
        total_num = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(user_list, 0);
        jceoutputstream.write(next_index, 1);
        jceoutputstream.write(total_num, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
         // The one-element static list is built lazily and shared; its TBriefUserInfo entry only
         // tells the stream what element type to decode.
         if (this.cache_user_list == null) 
        {
            this.cache_user_list = new ArrayList();
            TBriefUserInfo tbriefuserinfo = new TBriefUserInfo();
            this.cache_user_list.add(tbriefuserinfo);
        }
        this.user_list = (ArrayList)jceinputstream.read(this.cache_user_list, 0, true);
        this.next_index = jceinputstream.read(this.next_index, 1, true);
        this.total_num = jceinputstream.read(this.total_num, 2, true);
    }

    static ArrayList<TBriefUserInfo> cache_user_list;
    public ArrayList<TBriefUserInfo> user_list;
    public int next_index;
    public int total_num;
}

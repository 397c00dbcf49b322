/*
 * Carries next_index at tag 0 and a UserFollowTagInfo list at tag 1, both optional; writeTo leaves
 * out a zero index or a null list.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserFollowTagListRsp extends JceStruct
{

    public TGetUserFollowTagListRsp()
    {
        next_index = 0;
        tag_list = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(next_index != 0)
            jceoutputstream.write(next_index, 0);
        if(tag_list != null)
            jceoutputstream.write(tag_list, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        next_index = jceinputstream.read(next_index, 0, false);
         // Creates the shared static template list on the first decode; its single
         // UserFollowTagInfo tells the stream the element type, and later calls reuse it.
         if (this.cache_tag_list == null) 
        {
            this.cache_tag_list = new ArrayList();
            UserFollowTagInfo userfollowtaginfo = new UserFollowTagInfo();
            this.cache_tag_list.add(userfollowtaginfo);
        }
        this.tag_list = (ArrayList)jceinputstream.read(this.cache_tag_list, 1, false);
    }

    static ArrayList<UserFollowTagInfo> cache_tag_list;
    public int next_index;
    public ArrayList<UserFollowTagInfo> tag_list;
}

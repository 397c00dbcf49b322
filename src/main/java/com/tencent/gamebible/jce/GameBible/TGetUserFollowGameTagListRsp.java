/*
 * Carries next_index (tag 0), a UserFollowTagInfo list (tag 1) and num (tag 2), all optional;
 * writeTo skips zero numbers and a null list, and readFrom accepts any tag being missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserFollowGameTagListRsp extends JceStruct
{

    public TGetUserFollowGameTagListRsp()
    {
        next_index = 0;
        tag_list = null;
        num = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(next_index != 0)
            jceoutputstream.write(next_index, 0);
        if(tag_list != null)
            jceoutputstream.write(tag_list, 1);
        if(num != 0)
            jceoutputstream.write(num, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        next_index = jceinputstream.read(next_index, 0, false);
         // The static prototype list is built once and shared; its lone UserFollowTagInfo entry
         // only fixes the element type decoded at tag 1.
         if (this.cache_tag_list == null) 
        {
            this.cache_tag_list = new ArrayList();
            UserFollowTagInfo userfollowtaginfo = new UserFollowTagInfo();
            this.cache_tag_list.add(userfollowtaginfo);
        }
        this.tag_list = (ArrayList)jceinputstream.read(this.cache_tag_list, 1, false);
        // If tag 2 is absent, num keeps the value it had before the call.
        num = jceinputstream.read(num, 2, false);
    }

    static ArrayList<UserFollowTagInfo> cache_tag_list;
    public int next_index;
    public ArrayList<UserFollowTagInfo> tag_list;
    public int num;
}

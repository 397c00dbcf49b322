/*
 * Holds a group id, a list of integer tag ids and an input string as JCE tags 0 to 2, with writeTo
 * and readFrom keeping the same tag for each field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTopicGameTagConfig
    extends JceStruct
{

    /**
     * Template list holding a single Integer 0, so the stream decodes tag 1 as a list of integers;
     * it is built on first read and shared.
     */
    static ArrayList<Integer> cache_vt_tag_id_list;
    public int group_id;
    public String input;
    public ArrayList<Integer> vt_tag_id_list;

    public TTopicGameTagConfig()
    {
        group_id = 0;
        vt_tag_id_list = null;
        input = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A group id of 0 is skipped, so it round-trips as 0 only through the reader's default.
        if (group_id != 0)
        {
            jceoutputstream.write(group_id, 0);
        }
        if (vt_tag_id_list != null)
        {
            jceoutputstream.write(vt_tag_id_list, 1);
        }
        if (input != null)
        {
            jceoutputstream.write(input, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        group_id = jceinputstream.read(group_id, 0, false);
        if (cache_vt_tag_id_list == null)
        {
            cache_vt_tag_id_list = new ArrayList<>();
            Integer integer = Integer.valueOf(0);
            cache_vt_tag_id_list.add(integer);
        }
        vt_tag_id_list = (ArrayList)jceinputstream.read(cache_vt_tag_id_list, 1, false);
        input = jceinputstream.readString(2, false);
    }
}

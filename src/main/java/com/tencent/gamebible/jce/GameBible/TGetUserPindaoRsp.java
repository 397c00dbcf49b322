/*
 * Response with a list of brief entries, a head icon string, a map keyed by long, an end-of-list
 * flag and a count. readFrom decodes the tags in the same order writeTo emits them. Tags 0 and 1
 * are required, while tags 2 to 4 are written only when they differ from their defaults and are
 * read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TGetUserPindaoRsp extends JceStruct
{
    public ArrayList<TPindaoBriefInfo> userPindaoList = null;
    public String headICon = "";
    public Map<Long, TUserPindaoInfo> userPindaoInfoMap = null;
    public boolean isEnd = true;
    public int iPindaoCount = 0;

    /**
     * Static prototypes with one entry each: the stream uses their element types, and for the map
     * its key and value types, to decode tags 0 and 2. They are built lazily on the first read and
     * shared by all instances.
     */
    static ArrayList<TPindaoBriefInfo> cache_userPindaoList = null;
    static Map<Long, TUserPindaoInfo> cache_userPindaoInfoMap = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(userPindaoList, 0);
        _os.write(headICon, 1);
        if (null != userPindaoInfoMap)
        {
            _os.write(userPindaoInfoMap, 2);
        }
        // isEnd defaults to true, so only false goes on the wire; on a fresh object a missing tag
        // 3 reads back as true.
        if (true != isEnd)
        {
            _os.write(isEnd, 3);
        }
        if (0 != iPindaoCount)
        {
            _os.write(iPindaoCount, 4);
        }
    }

    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_userPindaoList )
        {
            cache_userPindaoList = new ArrayList();
            TPindaoBriefInfo _t2 = new TPindaoBriefInfo();
            cache_userPindaoList.add(_t2);
        }
        userPindaoList = (ArrayList<TPindaoBriefInfo>)(_is.read(cache_userPindaoList, 0, true));
        headICon = (String)(_is.readString(1, true));
        if ( null == cache_userPindaoInfoMap )
        {
            cache_userPindaoInfoMap = new HashMap();
            long _t2 = 0;
            TUserPindaoInfo _t3 = new TUserPindaoInfo();
            cache_userPindaoInfoMap.put(_t2,_t3);
        }
        userPindaoInfoMap = (Map<Long, TUserPindaoInfo>)(_is.read(cache_userPindaoInfoMap, 2, false));
        isEnd = (boolean)(_is.read(isEnd, 3, false));
        iPindaoCount = (int)(_is.read(iPindaoCount, 4, false));
    }
}

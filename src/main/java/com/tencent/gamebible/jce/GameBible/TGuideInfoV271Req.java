/*
 * Request with a list of strings at tag 0, which is always written and required, and a list of
 * longs at tag 1, which is written only when non-null and read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGuideInfoV271Req extends JceStruct
{
    public ArrayList<String> appIdentityList = null;
    public ArrayList<Long> gameIdList = null;

    static ArrayList<String> cache_appIdentityList = null;
    static ArrayList<Long> cache_gameIdList = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(appIdentityList, 0);
        if (null != gameIdList)
        {
            _os.write(gameIdList, 1);
        }
    }

    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_appIdentityList )
        {
            cache_appIdentityList = new ArrayList();
            // Only the element's type matters to the decoder: it marks the list as holding
            // strings.
            String _t2 = "";
            cache_appIdentityList.add(_t2);

        }
        appIdentityList = (ArrayList<String>)(_is.read(cache_appIdentityList, 0, true));
        if ( null == cache_gameIdList )
        {
            cache_gameIdList = new ArrayList();
            // A boxed Long element tells the decoder to read the items of tag 1 as longs.
            long _t2 = 0;
            cache_gameIdList.add(_t2);
        }
        gameIdList = (ArrayList<Long>)(_is.read(cache_gameIdList, 1, false));
    }
}

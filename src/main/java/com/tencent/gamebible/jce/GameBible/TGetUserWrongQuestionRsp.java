/*
 * Response wrapping an optional list of TQuestion at tag 0: writeTo omits the tag when the list is
 * null, and readFrom reads it as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserWrongQuestionRsp extends JceStruct
{
    public ArrayList<TQuestion> vecData = null;

    /**
     * One-element prototype, built on the first read and shared by all instances, that tells the
     * stream to decode TQuestion entries.
     */
    static ArrayList<TQuestion> cache_vecData = null;

    public void writeTo( JceOutputStream _os )
    {
        if (null != vecData)
        {
            _os.write(vecData, 0);
        }
    }

    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_vecData )
        {
            cache_vecData = new ArrayList();
            TQuestion _t2 = new TQuestion();
            cache_vecData.add(_t2);
        }
        vecData = (ArrayList<TQuestion>)(_is.read(cache_vecData, 0, false));
    }
}

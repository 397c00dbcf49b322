/*
 * Response with an optional list of TPictextTag at tag 0: writeTo omits the tag when vecRet is
 * null, and readFrom treats the tag as optional, so a stream encoded from a null list still
 * decodes.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetRelatedTagRsp extends JceStruct {

    static ArrayList<TPictextTag> cache_vecRet;
    public ArrayList<TPictextTag> vecRet = null;

    public TGetRelatedTagRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (vecRet != null) {
            jceoutputstream.write(vecRet, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The one-element template is static and built only once.
        if (cache_vecRet == null) {
            cache_vecRet = new ArrayList();
            TPictextTag tpictexttag = new TPictextTag();
            cache_vecRet.add(tpictexttag);
        }
        vecRet = (ArrayList) jceinputstream.read(cache_vecRet, 0, false);
    }
}

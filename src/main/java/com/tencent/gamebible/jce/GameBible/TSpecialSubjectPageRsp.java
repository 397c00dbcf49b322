/*
 * Response for one page of a special subject. nextIndex and the pindao list at tags 0 and 1 are
 * required, while the header at tag 2 is optional and written only when set.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TSpecialSubjectPageRsp extends JceStruct {

    public int nextIndex;
    public ArrayList<TSpecialSubjectPindaoInfo> pindaoList;
    public TSpecialSubjectPageHeader pageHeaderInfo;

    public TSpecialSubjectPageRsp() {
        nextIndex = 0;
        pindaoList = null;
        pageHeaderInfo = null;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(nextIndex, 0);
        _os.write(pindaoList, 1);
        if (pageHeaderInfo != null) {
            _os.write(pageHeaderInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        nextIndex = _is.read(nextIndex, 0, true);
        // The list seeded with one empty TSpecialSubjectPindaoInfo is only a type template for tag
        // 1. It is built once and shared through the static field.
        if (cache_pindaoList == null) {
            cache_pindaoList = new ArrayList<TSpecialSubjectPindaoInfo>();
            cache_pindaoList.add(new TSpecialSubjectPindaoInfo());
        }
        pindaoList = (ArrayList) _is.read(cache_pindaoList, 1, true);
        // This template plays the same role for the optional header at tag 2. It is created even
        // when that tag turns out to be absent.
        if (cache_pageHeaderInfo == null) {
            cache_pageHeaderInfo = new TSpecialSubjectPageHeader();
        }
        pageHeaderInfo = (TSpecialSubjectPageHeader) _is.read(cache_pageHeaderInfo, 2, false);
    }

    static ArrayList<TSpecialSubjectPindaoInfo> cache_pindaoList;
    static TSpecialSubjectPageHeader cache_pageHeaderInfo;
}

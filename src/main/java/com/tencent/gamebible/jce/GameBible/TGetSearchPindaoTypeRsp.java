/*
 * Response with an optional list of TSearchPindaoTypeItem at tag 0, following the same pattern as
 * the other optional-list responses: written only when non-null, read with the tag optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetSearchPindaoTypeRsp extends JceStruct {

    static ArrayList<TSearchPindaoTypeItem> cache_pindao_type_list;
    public ArrayList<TSearchPindaoTypeItem> pindao_type_list = null;

    public TGetSearchPindaoTypeRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (pindao_type_list != null) {
            jceoutputstream.write(pindao_type_list, 0);
        }
    }

    /**
     * Built only on the first decode and then shared by every instance, so its single item is a
     * type sample, not decoded data.
     */
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_pindao_type_list == null) {
            cache_pindao_type_list = new ArrayList();
            TSearchPindaoTypeItem tsearchpindaotypeitem = new TSearchPindaoTypeItem();
            cache_pindao_type_list.add(tsearchpindaotypeitem);
        }
        pindao_type_list = (ArrayList) jceinputstream.read(cache_pindao_type_list, 0, false);
    }
}

/*
 * Response holding a required int result at tag 0 and a required list of icon strings at tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoCandidateIconRsp extends JceStruct {
    /**
     * Shared one-element sample list, created on the first readFrom. Its element marks the list as
     * holding strings; the element's value plays no part.
     */
    static ArrayList<String> cache_vecIcon;
    public int iResult = 0;
    public ArrayList<String> vecIcon = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        jceOutputStream.write(this.vecIcon, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iResult = jceInputStream.read(this.iResult, 0, true);
        if (cache_vecIcon == null) {
            cache_vecIcon = new ArrayList();
            cache_vecIcon.add("");
        }
        this.vecIcon = (ArrayList) jceInputStream.read(cache_vecIcon, 1, true);
    }
}

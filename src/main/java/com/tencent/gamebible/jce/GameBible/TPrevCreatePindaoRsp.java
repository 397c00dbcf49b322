/*
 * Reports a yes/no flag and two scores as required tags 0 to 2, plus an optional count and an
 * optional list of condition structs.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPrevCreatePindaoRsp extends JceStruct {
    static ArrayList<TCheckCondition> cache_vecData = null;
    public boolean bCreateFlag = true;
    public int iUserScore = 0;
    public int iNeedScore = 0;
    public int iUserCreatePindao = 0;
    public ArrayList<TCheckCondition> vecData = null;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bCreateFlag, 0);
        jceOutputStream.write(this.iUserScore, 1);
        jceOutputStream.write(this.iNeedScore, 2);
        // A count of 0 is left out and comes back through the fallback value passed in readFrom.
        if (this.iUserCreatePindao != 0) {
            jceOutputStream.write(this.iUserCreatePindao, 3);
        }
        if (this.vecData != null) {
            jceOutputStream.write(this.vecData, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.bCreateFlag = jceInputStream.read(this.bCreateFlag, 0, true);
        this.iUserScore = jceInputStream.read(this.iUserScore, 1, true);
        this.iNeedScore = jceInputStream.read(this.iNeedScore, 2, true);
        this.iUserCreatePindao = jceInputStream.read(this.iUserCreatePindao, 3, false);
        // The shared prototype list holds one sample element because generic type arguments are
        // erased at runtime; the sample tells read which struct to build for each entry at tag 4.
        // It is created once and reused by every instance.
        if (cache_vecData == null) {
            cache_vecData = new ArrayList<>();
            cache_vecData.add(new TCheckCondition());
        }
        this.vecData = (ArrayList) jceInputStream.read(cache_vecData, 4, false);
    }
}

/*
 * Returns a role lookup result: a result code at tag 0, a role id at tag 1 and a list of integer
 * privileges at tag 2, all three written unconditionally and required on read.
 */
package com.tencent.gamebible.jce.UserRoleProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserRoleInfoRsp extends JceStruct {
    static ArrayList<Integer> cache_vecUserPriv;
    public int iResult = 0;
    public int iUserRoleId = 0;
    public ArrayList<Integer> vecUserPriv = null;

    public TGetUserRoleInfoRsp() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        jceOutputStream.write(this.iUserRoleId, 1);
        jceOutputStream.write(this.vecUserPriv, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.iResult = jceInputStream.read(this.iResult, 0, true);
        this.iUserRoleId = jceInputStream.read(this.iUserRoleId, 1, true);
        // The static template list gets one Integer 0 on first use so the stream can decode tag 2
        // as a list of integers; it is shared by every instance.
        if (cache_vecUserPriv == null) {
            cache_vecUserPriv = new ArrayList<>();
            cache_vecUserPriv.add(0);
        }
        this.vecUserPriv = (ArrayList) jceInputStream.read(cache_vecUserPriv, 2, true);
    }
}

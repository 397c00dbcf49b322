/*
 * Requests a user's role information for a business id at tag 0, always written and required on
 * read, with an optional sub-identity string at tag 1 written only when non-null.
 */
package com.tencent.gamebible.jce.UserRoleProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserRoleInfoReq extends JceStruct {
    public int iBusinessId = 0;
    public String sSubIdentity = "";

    public TGetUserRoleInfoReq() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBusinessId, 0);
        if (this.sSubIdentity != null) {
            jceOutputStream.write(this.sSubIdentity, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.iBusinessId = jceInputStream.read(this.iBusinessId, 0, true);
        // No fallback is passed, so sSubIdentity takes whatever readString yields for tag 1.
        this.sSubIdentity = jceInputStream.readString(1, false);
    }
}

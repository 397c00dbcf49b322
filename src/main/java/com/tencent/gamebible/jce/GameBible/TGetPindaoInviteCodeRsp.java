/*
 * Response carrying a single invite code string under optional JCE tag 0. writeTo skips the tag
 * only when the code is null, so an empty code is still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoInviteCodeRsp extends JceStruct
{
    public String invite_code = "";

    public TGetPindaoInviteCodeRsp()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        if (this.invite_code != null)
            output.write(this.invite_code, 0);
    }

    public void readFrom(JceInputStream input)
    {
        this.invite_code = input.readString(0, false);
    }
}

/*
 * Holds whether an invite code is needed (tag 0, always written, required on read, true by
 * default) and the code itself (tag 1, written only when non-null and optional on read).
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRegInviteCodeInfo extends JceStruct
{
    public boolean doseNeedInviteCode = true;
    public String regInviteCode = "";

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.doseNeedInviteCode, 0);
        if (null != this.regInviteCode)
        {
            jceos.write(this.regInviteCode, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.doseNeedInviteCode = jceis.read(this.doseNeedInviteCode, 0, true);

        this.regInviteCode = jceis.readString(1, false);

    }

}

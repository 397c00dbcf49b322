/*
 * Holds one user_name string at JCE tag 0, initialised to empty, always written by writeTo and
 * required by readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUidByUserNameReq extends JceStruct
{

    public TGetUidByUserNameReq()
    {
        user_name = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(user_name, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        user_name = jceinputstream.readString(0, true);
    }

    public String user_name;
}

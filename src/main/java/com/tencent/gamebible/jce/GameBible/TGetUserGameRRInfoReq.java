/*
 * Request for one UserGameRRInfo entry, keyed by a required new_game_id (tag 0) and an optional
 * uid (tag 1).
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserGameRRInfoReq extends JceStruct
{

    public TGetUserGameRRInfoReq()
    {
        new_game_id = 0L;
        uid = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(new_game_id, 0);
        // A uid of 0 is not written, so the receiver sees it as a missing uid; readFrom then keeps
        // the field's current value.
        if (uid != 0L)
        {
            jceoutputstream.write(uid, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        new_game_id = jceinputstream.read(new_game_id, 0, true);
        uid = jceinputstream.read(uid, 1, false);
    }

    public long new_game_id;
    public long uid;
}

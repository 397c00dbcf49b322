/*
 * Holds a long game_id at tag 0 and game_name at tag 1. A zero id or null name is not written, and
 * on read a missing id stays at its current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class NewGameNotifyReq extends JceStruct
{
    public long game_id = 0L;

    public String game_name = "";

    public void writeTo(JceOutputStream _os) {
        if (this.game_id != 0L) {
            _os.write(this.game_id, 0);
        }

        if (this.game_name != null)
            _os.write(this.game_name, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.game_id = _is.read(this.game_id, 0, false);

        this.game_name = _is.readString(1, false);
    }
}

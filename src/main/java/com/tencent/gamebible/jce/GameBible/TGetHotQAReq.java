/*
 * Request holding a single optional game id at JCE tag 0; a zero id is not written and decodes
 * back as the field's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetHotQAReq extends JceStruct {
    public long game_id = 0;

    public void writeTo(JceOutputStream os) {
        if (this.game_id != 0) {
            os.write(this.game_id, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        this.game_id = is.read(this.game_id, 0, false);
    }
}

/*
 * Request carrying a tag id under tag 0 and a game id under tag 1; the wire tags do not follow the
 * order in which the fields are declared.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMainTagInfoReq extends JceStruct
{
    public long game_id = 0L;
    public int tag_id = 0;
    
    public void writeTo(JceOutputStream stream)
    {
        // Zero ids are omitted, and absent tags leave the receiving fields unchanged.
        if (this.tag_id != 0) {
            stream.write(this.tag_id, 0);
        }
        if (this.game_id != 0L) {
            stream.write(this.game_id, 1);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        this.tag_id = stream.read(this.tag_id, 0, false);
        this.game_id = stream.read(this.game_id, 1, false);
    }
}

/*
 * Request with a game id, start index and page size, all optional JCE fields at tags 0 to 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetHomeFeedsReq extends JceStruct {
    public long game_id = 0;
    public long start_index = 0;
    public int page_size = 0;

    public void writeTo(JceOutputStream os) {
        // Each zero field is omitted; on decode an absent tag leaves the field as it was, 0 on a
        // fresh object, so a request of all zeros encodes to no tags at all.
        if (this.game_id != 0) {
            os.write(this.game_id, 0);
        }

        if (this.start_index != 0) {
            os.write(this.start_index, 1);
        }

        if (this.page_size != 0) {
            os.write(this.page_size, 2);
        }

    }

    public void readFrom(JceInputStream is) {
        this.game_id = is.read(this.game_id, 0, false);
        this.start_index = is.read(this.start_index, 1, false);
        this.page_size = is.read(this.page_size, 2, false);
    }
}

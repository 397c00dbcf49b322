/*
 * Pages through talent users for a tag: tag_id at tag 0 is always sent and required, while game
 * id, start index and page size at tags 1 to 3 are sent only when non-zero and read as optional.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTagTalentUserListReq extends JceStruct {

    /**
     * 拉取标签达人请求
     */

    //标签id
    public int tag_id = 0;
    //游戏id
    public long game_id = 0l;
    //批量起始index值
    public int start_index = 0;
    //批量大小
    public int page_size = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tag_id, 0);
        if (0l != this.game_id) {
            jceOutputStream.write(this.game_id, 1);
        }
        if (0 != this.start_index) {
            jceOutputStream.write(this.start_index, 2);
        }
        if (0 != this.page_size) {
            jceOutputStream.write(this.page_size, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tag_id = jceInputStream.read(this.tag_id, 0, true);
        // Each optional read passes the current field as default, so a tag left out by the writer
        // keeps the value already held, 0 on a fresh object.
        this.game_id = jceInputStream.read(this.game_id, 1, false);
        this.start_index = jceInputStream.read(this.start_index, 2, false);
        this.page_size = jceInputStream.read(this.page_size, 3, false);
    }
}

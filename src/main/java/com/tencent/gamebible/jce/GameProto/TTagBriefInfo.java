/*
 * Encodes a tag's id and name at tags 0 and 1, both always written and required, plus the owning
 * game id at tag 2, which is written only when non-zero.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 标签简要信息
 */
public final class TTagBriefInfo extends JceStruct {

    // 标签id
    public int tagId = 0;
    // 标签名
    public String tagName = "";
    // 所属游戏id
    public long gameId = 0l;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tagId, 0);
        jceOutputStream.write(this.tagName, 1);
        if (0l != this.gameId) {
            jceOutputStream.write(this.gameId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tagId = jceInputStream.read(this.tagId, 0, true);
        this.tagName = jceInputStream.readString(1, true);
        // A missing tag 2 keeps the current gameId, 0 on a fresh object.
        this.gameId = jceInputStream.read(this.gameId, 2, false);
    }
}

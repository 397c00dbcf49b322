/*
 * A stored wrapper around one live program. It is keyed by the program's tvId and keeps the whole
 * TLiveProgramInfo as a column, which VideoChannelAdapter reads to fill each row.
 */
package com.tencent.gamebible.channel.mine.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TLiveProgramInfo;

@Table(version = 1)
public class LiveChannelInfo {
    @Key(order = 1)
    public long tvId;
    @Column
    public TLiveProgramInfo tLiveProgramInfo;

    public LiveChannelInfo() {

    }

    /**
     * A null program gives tvId 0 and a null tLiveProgramInfo, and VideoChannelAdapter leaves such
     * a row unfilled.
     */
    public LiveChannelInfo(TLiveProgramInfo tLiveProgramInfo) {
        if (tLiveProgramInfo != null) {
            this.tvId = tLiveProgramInfo.tvId;
        }
        this.tLiveProgramInfo = tLiveProgramInfo;
    }
}

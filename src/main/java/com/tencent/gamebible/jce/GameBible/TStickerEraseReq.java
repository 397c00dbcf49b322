/*
 * Encodes a required long tvId under tag 0, an optional long roomId under tag 1 and an optional
 * nested TLiveChatStickerErase under tag 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TStickerEraseReq extends JceStruct {
    public long tvId = 0L;
    public long roomId = 0L;
    public TLiveChatStickerErase eraseInfo = null;

    public TStickerEraseReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // tvId is written even when zero, because readFrom requires tag 0 and would fail on a
        // payload without it.
        jceoutputstream.write(this.tvId, 0);
        if (this.roomId != 0L) {
            jceoutputstream.write(this.roomId, 1);
        }
        if (this.eraseInfo != null) {
            jceoutputstream.write(this.eraseInfo, 2);
        }
    }

    /**
     * Shared template created on the first read so the stream knows to decode tag 2 as a
     * TLiveChatStickerErase.
     */
    static TLiveChatStickerErase cache_eraseInfo;

    public void readFrom(JceInputStream jceinputstream) {
        this.tvId = jceinputstream.read(this.tvId, 0, true);
        this.roomId = jceinputstream.read(this.roomId, 1, false);
        if (null == cache_eraseInfo) {
            cache_eraseInfo = new TLiveChatStickerErase();
        }
        this.eraseInfo = ((TLiveChatStickerErase) jceinputstream.read(cache_eraseInfo, 2, false));
    }
}

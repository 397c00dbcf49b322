/*
 * Request pairing a tvId with one TLiveChatMsg at JCE tags 0 and 1. Both tags are always written,
 * even when zero or unset, and both are read as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSendLiveChatMsgReq extends JceStruct {

    public long tvId;
    public TLiveChatMsg liveChatMsg;

    public TSendLiveChatMsgReq() {
        tvId = 0l;
        liveChatMsg = null;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(tvId, 0);
        _os.write(liveChatMsg, 1);
    }

    public void readFrom(JceInputStream _is) {
        tvId = _is.read(tvId, 0, true);
        // The reader needs a template instance to know which struct type tag 1 holds. It is
        // created on the first readFrom and then shared by every instance through the static
        // field.
        if (cache_liveChatMsg == null) {
            cache_liveChatMsg = new TLiveChatMsg();
        }
        liveChatMsg = (TLiveChatMsg) _is.read(cache_liveChatMsg, 1, true);
    }

    static TLiveChatMsg cache_liveChatMsg;
}

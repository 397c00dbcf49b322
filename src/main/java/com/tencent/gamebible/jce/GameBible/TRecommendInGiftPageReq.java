/*
 * Carries one game id as JCE tag 0; it is always written, zero included, and required when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRecommendInGiftPageReq extends JceStruct {
    /** 游戏ID */
    public long lGameId = 0;
    
	public TRecommendInGiftPageReq() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(lGameId, 0);
	}

	public void readFrom(JceInputStream jceinputstream) {
		lGameId = jceinputstream.read(lGameId, 0, true);
	}
}

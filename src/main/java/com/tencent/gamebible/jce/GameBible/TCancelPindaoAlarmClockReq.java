/*
 * Carries one pindao id as an optional long under tag 0. It is skipped when zero and falls back to
 * the current value, 0 on a new object, when absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelPindaoAlarmClockReq extends JceStruct {

	public long pindao_id = 0L;

	public TCancelPindaoAlarmClockReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		if (pindao_id != 0L) {
			outputStream.write(pindao_id, 0);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		pindao_id = inputStream.read(pindao_id, 0, false);
	}
}

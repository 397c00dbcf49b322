/*
 * Aggregates a game's TGameBaseInfo, TGameApkInfo and TGameYunYingInfo as nested structs at tags
 * 0, 1 and 2. Each one is written unconditionally and is required by readFrom, so a sender has to
 * fill all three.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameAllInfo  extends JceStruct{

	static TGameBaseInfo cache_stGameBaseInfo;
	public TGameBaseInfo stGameBaseInfo = null;
	static TGameApkInfo cache_stGameApkInfo;
	public TGameApkInfo stGameApkInfo = null;
	static TGameYunYingInfo cache_stGameYunYingInfo;
	public TGameYunYingInfo stGameYunYingInfo = null;
	public TGameAllInfo() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(stGameBaseInfo, 0);
		_os.write(stGameApkInfo, 1);
		_os.write(stGameYunYingInfo, 2);
	}
	public void readFrom(JceInputStream _is) {
		// Prototypes are created on the first read and shared by all instances; they only give the
		// reader each nested type.
		if (cache_stGameBaseInfo == null) {
			cache_stGameBaseInfo = new TGameBaseInfo();
		}
		stGameBaseInfo = (TGameBaseInfo) _is.read(cache_stGameBaseInfo, 0, true);

		if (cache_stGameApkInfo == null) {
			cache_stGameApkInfo = new TGameApkInfo();
		}
		stGameApkInfo = (TGameApkInfo) _is.read(cache_stGameApkInfo, 1, true);

		if (cache_stGameYunYingInfo == null) {
			cache_stGameYunYingInfo = new TGameYunYingInfo();
		}
		stGameYunYingInfo = (TGameYunYingInfo) _is.read(cache_stGameYunYingInfo, 2, true);
	}
}

/*
 * Bullet comment record as a JCE struct. Id, send time point and content are required under tags 0
 * to 2. Creation time and a nested TBriefUserInfo sender are optional under tags 3 and 4.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBulletCurtain extends JceStruct {
	
	public long bulletCurtainId = 0L;
	public int sendTimePoint = 0;
	public String content = "";
	public long createTime = 0L;
	public TBriefUserInfo senderInfo = null;

	public TBulletCurtain() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(bulletCurtainId, 0);
		outputStream.write(sendTimePoint, 1);
		outputStream.write(content, 2);
		// A zero creation time is omitted and reads back as the current value, 0 on a new object.
		if (createTime != 0L) {
			outputStream.write(createTime, 3);
		}
		if (senderInfo != null) {
			outputStream.write(senderInfo, 4);
		}
	}

	/**
	 * This prototype is made on the first readFrom and shared by all instances. It tells the
	 * stream to decode tag 4 as a TBriefUserInfo.
	 */
	static TBriefUserInfo cache_senderInfo = null;
	public void readFrom(JceInputStream inputStream) {
		bulletCurtainId = inputStream.read(bulletCurtainId, 0, true);
		sendTimePoint = inputStream.read(sendTimePoint, 1, true);
		content = inputStream.readString(2, true);
		createTime = inputStream.read(createTime, 3, false);
		
		if (cache_senderInfo == null) {
			cache_senderInfo = new TBriefUserInfo();
		}
		senderInfo = (TBriefUserInfo) inputStream.read(cache_senderInfo, 4, false);
	}
}

/*
 * Request listing the user ids whose follow status is wanted; the list is always written under tag
 * 0 and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取用户是否被当前用户关注列表请求
 *
 */
public final class TGetFollowUserStatusReq extends JceStruct {

	/**
	 * One-element prototype whose boxed 0L tells the stream to decode tag 0 as a list of Long; it
	 * is built once and shared by all instances.
	 */
	static ArrayList<Long> cache_uidList;

	public ArrayList<Long> uidList = null;

	public TGetFollowUserStatusReq() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(uidList, 0);
	}

	public void readFrom(JceInputStream jceInputStream) {
		if (cache_uidList == null) {
			cache_uidList = new ArrayList<Long>();
			long uid = 0;
			cache_uidList.add(uid);
		}
		uidList = (ArrayList<Long>) jceInputStream.read(cache_uidList, 0, true);
	}
}

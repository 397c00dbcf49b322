/*
 * Response mapping each requested user id to a follow flag, written unconditionally under tag 0
 * and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户是否被当前用户关注
 *
 */
public final class TGetFollowUserStatusRsp extends JceStruct {

	/**
	 * Static prototype map holding one 0L to false entry, which tells JceInputStream to decode
	 * keys as Long and values as Boolean; it is created on the first readFrom and shared.
	 */
	static Map<Long, Boolean> cache_followFlagList;

	public Map<Long, Boolean> followFlagList = null;

	public TGetFollowUserStatusRsp() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(followFlagList, 0);
	}

	public void readFrom(JceInputStream jceInputStream) {
		if (cache_followFlagList == null) {
			cache_followFlagList = new HashMap<Long, Boolean>();
			long uid = 0;
			boolean followed = false;
			cache_followFlagList.put(uid, followed);
		}
		followFlagList = (Map<Long, Boolean>) jceInputStream.read(cache_followFlagList, 0, true);
	}
}

/*
 * Wraps a list of TQueryConfigCondition entries as a JCE struct. The list is written under tag 0
 * and is required when read back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyStringCommonConfigReq extends JceStruct {

	/**
	 * Shared by all instances. Its single element serves only as a prototype telling the stream
	 * which type to decode each list element into.
	 */
	static ArrayList<TQueryConfigCondition> cache_queryConfigConditions;
	public ArrayList<TQueryConfigCondition> queryConfigConditions = null;

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(queryConfigConditions, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		// Built lazily on the first readFrom call, then reused by every later decode.
		if (cache_queryConfigConditions == null) {
			cache_queryConfigConditions = new ArrayList<TQueryConfigCondition>();
			TQueryConfigCondition condition = new TQueryConfigCondition();
			cache_queryConfigConditions.add(condition);
		}
		queryConfigConditions = (ArrayList<TQueryConfigCondition>) inputStream.read(cache_queryConfigConditions, 0,
				true);
	}
}

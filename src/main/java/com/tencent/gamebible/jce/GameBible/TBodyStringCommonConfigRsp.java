/*
 * Wraps a list of TStringConfigResult entries as a JCE struct. The list is written under tag 0 and
 * is required when read back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyStringCommonConfigRsp extends JceStruct {

	/**
	 * Shared by all instances. Its one element is only a prototype giving the stream the type for
	 * decoding each list entry.
	 */
	static ArrayList<TStringConfigResult> cache_stringConfigResults;
	public ArrayList<TStringConfigResult> stringConfigResults = null;

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(stringConfigResults, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		// Created once, on the first readFrom, and reused afterwards.
		if (cache_stringConfigResults == null) {
			cache_stringConfigResults = new ArrayList<TStringConfigResult>();
			TStringConfigResult configResult = new TStringConfigResult();
			cache_stringConfigResults.add(configResult);
		}
		stringConfigResults = (ArrayList<TStringConfigResult>) inputStream.read(cache_stringConfigResults, 0, true);
	}
}

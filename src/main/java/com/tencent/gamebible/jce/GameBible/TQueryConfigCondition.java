/*
 * Names a service by id and lists string conditions for its config lookup as JCE tags 0 and 1,
 * both required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 查询服务所需配置查询条件
 */
public final class TQueryConfigCondition extends JceStruct {
	public String svcId = "";
	public ArrayList<String> conditions = null;

	public TQueryConfigCondition() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(svcId, 0);
		jceoutputstream.write(conditions, 1);
	}

	static ArrayList<String> cache_conditions;

	public void readFrom(JceInputStream jceinputstream) {
		svcId = jceinputstream.readString(0, true);
		// The one-element list holding an empty string is a shared static template that tells the
		// stream the list holds strings; it is built once, on the first decode.
		if (cache_conditions == null) {
			cache_conditions = new ArrayList();
			java.lang.String temp = "";
			cache_conditions.add(temp);
		}
		conditions = (ArrayList<String>) jceinputstream.read(cache_conditions, 1, true);
	}
}

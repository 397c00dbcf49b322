/*
 * Request for a page of answers to one question, given a sort rule, start index and page size. All
 * four fields are written unconditionally in tag order 0 to 3, and readFrom requires each tag.
 * Both sides must therefore agree on every tag number.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGAnswerListReq extends JceStruct {

	public long questionId = 0;
	public int sortRule = 0;
	public int startIndex = 0;
	public int pageSize = 0;

	public TGetGAnswerListReq() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(questionId, 0);
		jceOutputStream.write(sortRule, 1);
		jceOutputStream.write(startIndex, 2);
		jceOutputStream.write(pageSize, 3);
	}

	public void readFrom(JceInputStream jceInputStream) {
		questionId = jceInputStream.read(questionId, 0, true);
		sortRule = jceInputStream.read(sortRule, 1, true);
		startIndex = jceInputStream.read(startIndex, 2, true);
		pageSize = jceInputStream.read(pageSize, 3, true);
	}
}

/*
 * Holds a user's quiz scores: a running total at tag 0, the score for one day at tag 1 and that
 * day's date text at tag 2. Every field is written unconditionally and read as required, so a
 * message missing any tag does not decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 用户答题数据
 */
public final class TQAUserOnedayResult extends JceStruct {

	/**
	 * 总得分
	 */
	public int totalScore = 0;
	/**
	 * 当天得分
	 */
	public int oneDayScore = 0;
	/**
	 * 日期
	 */
	public String date = "";

	public TQAUserOnedayResult() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(totalScore, 0);
		jceoutputstream.write(oneDayScore, 1);
		jceoutputstream.write(date, 2);
	}

	public void readFrom(JceInputStream jceinputstream) {
		totalScore = jceinputstream.read(totalScore, 0, true);
		oneDayScore = jceinputstream.read(oneDayScore, 1, true);
		date = jceinputstream.readString(2, true);
	}
}

/*
 * Response carrying two optional lists of client configuration: log-report entries under tag 0 and
 * first-jump entries under tag 1. writeTo writes each list only when it is non-null. readFrom
 * decodes them in tag order, building each static prototype list on first use.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetCustomConfigRsp extends JceStruct {

	/**
	 * Both static lists are shared by every instance and hold a single default element that tells
	 * JceInputStream which struct type to instantiate for its tag.
	 */
	static ArrayList<TClientLogReport> cache_vecClientLogReport;
	static ArrayList<TFirstJumpInfo> cache_vecFirstJump;

	public ArrayList<TClientLogReport> vecClientLogReport = null;
	public ArrayList<TFirstJumpInfo> vecFirstJump = null;

	public TGetCustomConfigRsp() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		if (vecClientLogReport != null) {
			jceOutputStream.write(vecClientLogReport, 0);
		}
		if (vecFirstJump != null) {
			jceOutputStream.write(vecFirstJump, 1);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		if (cache_vecClientLogReport == null) {
			cache_vecClientLogReport = new ArrayList<TClientLogReport>();
			TClientLogReport report = new TClientLogReport();
			cache_vecClientLogReport.add(report);
		}
		vecClientLogReport = (ArrayList<TClientLogReport>) jceInputStream
		        .read(cache_vecClientLogReport, 0, false);
		if (cache_vecFirstJump == null) {
			cache_vecFirstJump = new ArrayList<TFirstJumpInfo>();
			TFirstJumpInfo info = new TFirstJumpInfo();
			cache_vecFirstJump.add(info);
		}
		vecFirstJump = (ArrayList<TFirstJumpInfo>) jceInputStream.read(cache_vecFirstJump, 1,
		        false);
	}

}

/*
 * Holds one entry of a punch-in ranking: a user, its rank position, its total punch-in days and a
 * brief medal record, encoded as JCE tags 0 to 3. Every field is optional on both sides: writeTo
 * drops null structs and zero counts, and readFrom tolerates their absence.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPunchRankNode extends JceStruct {
	public TUserInfo user_info = null;
	public int rank_index = 0;
	public int punch_total_day = 0;
	public TPlayerMedalBriefInfo medal_info = null;

	public TPunchRankNode() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		if (user_info != null) {
			jceoutputstream.write(user_info, 0);
		}
		if (rank_index != 0) {
			jceoutputstream.write(rank_index, 1);
		}
		if (punch_total_day != 0) {
			jceoutputstream.write(punch_total_day, 2);
		}
		if (medal_info != null) {
			jceoutputstream.write(medal_info, 3);
		}
	}

	/**
	 * Lazily created on the first decode and shared across all instances as templates for the two
	 * nested struct reads.
	 */
	static TUserInfo cache_user_info;
	static TPlayerMedalBriefInfo cache_medal_info;

	public void readFrom(JceInputStream jceinputstream) {
		if (cache_user_info == null) {
			cache_user_info = new TUserInfo();
		}
		user_info = (TUserInfo) jceinputstream.read(cache_user_info, 0, false);
		rank_index = jceinputstream.read(rank_index, 1, false);
		punch_total_day = jceinputstream.read(punch_total_day, 2, false);
		if (cache_medal_info == null) {
			cache_medal_info = new TPlayerMedalBriefInfo();
		}
		medal_info = (com.tencent.gamebible.jce.GameBible.TPlayerMedalBriefInfo) jceinputstream.read(cache_medal_info,
				3, false);
	}
}

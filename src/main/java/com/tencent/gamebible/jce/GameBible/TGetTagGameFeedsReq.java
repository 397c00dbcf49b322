/*
 * Paging request for tagged feeds: start_timestamp and page_size are always written and required,
 * while tag_id, game_id and context are optional tags 2 to 4.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTagGameFeedsReq extends JceStruct {

	public long start_timestamp;
	public long page_size;

	public int tag_id;

	public long game_id;

	public String context;

	public TGetTagGameFeedsReq() {
		this.start_timestamp = 0L;
		this.page_size = 0L;
		this.tag_id = 0;
		this.game_id = 0L;
		this.context = "";
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(start_timestamp, 0);
		jceoutputstream.write(page_size, 1);
		// tag_id and game_id are skipped when 0 and read back with the current value as fallback;
		// context is skipped only when null, so its empty default is still sent.
		if (tag_id != 0) {
			jceoutputstream.write(tag_id, 2);
		}
		if (game_id != 0L) {
			jceoutputstream.write(game_id, 3);
		}
		if (context != null) {
			jceoutputstream.write(context, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		start_timestamp = jceinputstream.read(start_timestamp, 0, true);
		page_size = jceinputstream.read(page_size, 1, true);
		tag_id = jceinputstream.read(tag_id, 2, false);
		game_id = jceinputstream.read(game_id, 3, false);
		context = jceinputstream.readString(4, false);
	}
}

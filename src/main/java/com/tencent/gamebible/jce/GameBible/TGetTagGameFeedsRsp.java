/*
 * Response for tagged feeds: next_timestamp at tag 0 and a TPictextInfo list at tag 1 are always
 * written and required, while context at tag 2 is optional and skipped when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetTagGameFeedsRsp extends JceStruct {

	static ArrayList<TPictextInfo> cache_pictext_list;
	public long next_timestamp;
	public ArrayList<TPictextInfo> pictext_list;

	public String context;

	public TGetTagGameFeedsRsp() {
		this.next_timestamp = 0L;
		this.pictext_list = null;
		this.context = "";
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(next_timestamp, 0);
		jceoutputstream.write(pictext_list, 1);
		if (context != null) {
			jceoutputstream.write(context, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		next_timestamp = jceinputstream.read(next_timestamp, 0, true);
		// The template list is built after next_timestamp is read but before the list itself; its
		// single TPictextInfo only tells the reader the element type.
		if (cache_pictext_list == null) {
			cache_pictext_list = new ArrayList<TPictextInfo>();
			TPictextInfo tpictextinfo = new TPictextInfo();
			cache_pictext_list.add(tpictextinfo);
		}
		pictext_list = (ArrayList<TPictextInfo>) jceinputstream.read(cache_pictext_list,
				1, true);
		context = jceinputstream.readString(2, false);
	}
}

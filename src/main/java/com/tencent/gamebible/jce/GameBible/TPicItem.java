/*
 * Describes one picture by URL, pixel width and height, plus optional rich info, converting it to
 * and from Jce tags 0 to 3. Every tag is optional, and null or zero fields are skipped on write.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPicItem extends JceStruct {

	/**
	 * A single TRichPicInfo shared by all instances and created on the first read, handed to the
	 * reader as the type template for tag 3.
	 */
	static TRichPicInfo cache_rich_info;

	public String url = "";
	public int width = 0;
	public int height = 0;
	public TRichPicInfo rich_info = null;

	public TPicItem() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		if (this.url != null) {
			jceoutputstream.write(this.url, 0);
		}
		if (this.width != 0) {
			jceoutputstream.write(this.width, 1);
		}
		if (this.height != 0) {
			jceoutputstream.write(this.height, 2);
		}
		if (this.rich_info != null) {
			jceoutputstream.write(this.rich_info, 3);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		this.url = jceinputstream.readString(0, false);
		this.width = jceinputstream.read(this.width, 1, false);
		this.height = jceinputstream.read(this.height, 2, false);
		if (cache_rich_info == null) {
			cache_rich_info = new TRichPicInfo();
		}
		this.rich_info = (TRichPicInfo) jceinputstream.read(
				cache_rich_info, 3, false);
	}
}

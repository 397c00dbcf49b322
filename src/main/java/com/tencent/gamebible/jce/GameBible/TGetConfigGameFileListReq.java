/*
 * Paging request for config game files. Both tags are always written and both are required on
 * read. page_size starts at 20, so a request built without setting it asks for 20 entries from
 * begin_index 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetConfigGameFileListReq extends JceStruct {

	public int begin_index = 0;
	public int page_size = 20;

	public TGetConfigGameFileListReq() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(begin_index, 0);
		jceOutputStream.write(page_size, 1);
	}

	public void readFrom(JceInputStream jceInputStream) {
		begin_index = jceInputStream.read(begin_index, 0, true);
		page_size = jceInputStream.read(page_size, 1, true);
	}
}

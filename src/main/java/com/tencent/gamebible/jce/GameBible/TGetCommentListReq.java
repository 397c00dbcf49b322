/*
 * Request for one page of comments on a pictext item, encoded as JCE tags 0 to 5. writeTo always
 * sends pictext_id under tag 0 but leaves out optional numeric tags while they hold 0. readFrom
 * mirrors this: it requires tag 0, and for any other absent tag it keeps the field's current
 * value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetCommentListReq extends JceStruct {

	public long pictext_id = 0;
	public long start_index = 0;
	public int page_size = 0;
	public String start_index_h5 = "";
	public int rank_type = 0;
	public int comment_type = 0;

	public TGetCommentListReq() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(pictext_id, 0);
		if (start_index != 0) {
			jceOutputStream.write(start_index, 1);
		}
		if (page_size != 0) {
			jceOutputStream.write(page_size, 2);
		}
		if (start_index_h5 != null) {
			jceOutputStream.write(start_index_h5, 3);
		}
		if (rank_type != 0) {
			jceOutputStream.write(rank_type, 4);
		}
		if (comment_type != 0) {
			jceOutputStream.write(comment_type, 5);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		pictext_id = jceInputStream.read(pictext_id, 0, true);
		start_index = jceInputStream.read(start_index, 1, false);
		page_size = jceInputStream.read(page_size, 2, false);
		// readString takes no default argument, so unlike the numeric reads it does not fall back
		// to the field's earlier value.
		start_index_h5 = jceInputStream.readString(3, false);
		rank_type = jceInputStream.read(rank_type, 4, false);
		comment_type = jceInputStream.read(comment_type, 5, false);
	}
}

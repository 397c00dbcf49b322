/*
 * Request for a page of topics: a start index, a page size and a user id, each written only when
 * non-zero. For example, index 0 and num 20 with uid 0 writes only tag 1, and decoding leaves
 * index and uid at 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMyTopicReq extends JceStruct
{
	public int index = 0;
	public int num = 0;
	public long uid = 0L;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (0 != index) {
			_os.write(index, 0);
		}
		if (0 != num) {
			_os.write(num, 1);
		}
		if (0L != uid) {
			_os.write(uid, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		index = _is.read(index, 0, false);
		num = _is.read(num, 1, false);
		uid = _is.read(uid, 2, false);
	}
}

/*
 * Holds one page of picture-text entries and the index to request next, under JCE tags 0 and 1.
 * Both tags are optional, so writeTo drops a null list or a zero index. A zero next_index never
 * goes on the wire, so the reader sees it as absent and keeps its own default of 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMyPictextRsp extends JceStruct
{
	static ArrayList<TPictextInfo> cache_pictext_detail;
	public ArrayList<TPictextInfo> pictext_detail = null;
	public int next_index = 0;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != pictext_detail) {
			_os.write(pictext_detail, 0);
		}
		if (0 != next_index) {
			_os.write(next_index, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_pictext_detail) {
			cache_pictext_detail = new ArrayList<TPictextInfo>();
			TPictextInfo info = new TPictextInfo();
			cache_pictext_detail.add(info);
		}
		pictext_detail = (ArrayList<TPictextInfo>) _is.read(
				cache_pictext_detail, 0, false);
		next_index = _is.read(next_index, 1, false);
	}
}

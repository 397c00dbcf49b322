/*
 * Response with a page of brief pindao entries for other games and the index to request next.
 * writeTo leaves out a null list and a zero index, and both are optional on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetOtherGamePindaoByTypeRsp extends JceStruct
{
	static ArrayList<TPindaoBriefInfo> cache_other_game_pindao;
	public ArrayList<TPindaoBriefInfo> other_game_pindao = null;
	public int other_game_next_index = 0;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != other_game_pindao) {
			_os.write(other_game_pindao, 0);
		}
		if (0 != other_game_next_index) {
			_os.write(other_game_next_index, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Template list with one entry, shared by all instances and built on first decode. It
		// tells the decoder which struct type each element is.
		if (null == cache_other_game_pindao) {
			cache_other_game_pindao = new ArrayList<TPindaoBriefInfo>();
			TPindaoBriefInfo info = new TPindaoBriefInfo();
			cache_other_game_pindao.add(info);
		}
		other_game_pindao = (ArrayList<TPindaoBriefInfo>) _is.read(
				cache_other_game_pindao, 0, false);
		other_game_next_index = _is.read(other_game_next_index, 1, false);
	}
}

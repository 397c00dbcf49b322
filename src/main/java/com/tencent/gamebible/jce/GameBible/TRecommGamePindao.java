/*
 * Describes a game with its recommended pindao list: id, name, icon, background, the list, a count
 * and a description under JCE tags 0 to 6. Every field is optional: writeTo skips null and zero
 * values, and readFrom reads each tag as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 游戏信息
 */
public final class TRecommGamePindao extends JceStruct {
	public long game_id = 0;
	public String game_name = "";
	public String game_icon = "";
	public String background = "";
	public ArrayList<TRecommPindaoInfo> pindao_list = null;
	/**
	 * pindao_num travels as its own tag and is not derived from the size of pindao_list here, so
	 * the two values can differ.
	 */
	public int pindao_num = 0;
	public String game_desc = "";

	public TRecommGamePindao() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		if (game_id != 0L) {
			jceoutputstream.write(game_id, 0);
		}
		if (game_name != null) {
			jceoutputstream.write(game_name, 1);
		}
		if (game_icon != null) {
			jceoutputstream.write(game_icon, 2);
		}
		if (background != null) {
			jceoutputstream.write(background, 3);
		}
		if (pindao_list != null) {
			jceoutputstream.write(pindao_list, 4);
		}
		if (pindao_num != 0) {
			jceoutputstream.write(pindao_num, 5);
		}
		if (game_desc != null) {
			jceoutputstream.write(game_desc, 6);
		}
	}

	static ArrayList<TRecommPindaoInfo> cache_pindao_list;

	public void readFrom(JceInputStream jceinputstream) {
		game_id = jceinputstream.read(game_id, 0, false);
		game_name = jceinputstream.readString(1, false);
		game_icon = jceinputstream.readString(2, false);
		background = jceinputstream.readString(3, false);
		// Built once on the first decode, this one-item list tells the stream the element type of
		// pindao_list.
		if (cache_pindao_list == null) {
			cache_pindao_list = new ArrayList<>();
			TRecommPindaoInfo temp = new TRecommPindaoInfo();
			cache_pindao_list.add(temp);
		}
		pindao_list = (ArrayList<TRecommPindaoInfo>) jceinputstream.read(cache_pindao_list, 4, false);
		pindao_num = jceinputstream.read(pindao_num, 5, false);
		game_desc = jceinputstream.readString(6, false);
	}
}

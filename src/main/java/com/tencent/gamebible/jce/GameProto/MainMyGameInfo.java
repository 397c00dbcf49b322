/*
 * Serializes a game entry for the follow bar, with every field optional on read.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 主页关注中的游戏栏中游戏结构体
 */
public final class MainMyGameInfo  extends JceStruct{

	public long game_id = 0L;
	public String game_name = "";
	public String icon = "";
	public MainMyGameInfo() {

	}
	public void writeTo(JceOutputStream _os) {
		// A zero id is omitted, and readFrom falls back to the current value, which is 0 on a
		// fresh object.
		if(game_id!=0)
		_os.write(game_id, 0);
		if(game_name!=null)
		_os.write(game_name, 1);
		if(icon!=null)
		_os.write(icon, 2);
	}
	public void readFrom(JceInputStream _is) {
		game_id = (long) _is.read(game_id, 0, false);
		game_name = (String) _is.readString(1, false);
		icon = (String) _is.readString(2, false);
	}
}

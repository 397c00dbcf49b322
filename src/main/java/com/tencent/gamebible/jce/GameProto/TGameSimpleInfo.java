/*
 * Serializes a compact game card that is nested in TFollowGameInfo. The id and name at tags 0 and
 * 1 are mandatory, while the other six fields at tags 2 to 7 are written only when non-default and
 * are read as optional.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameSimpleInfo  extends JceStruct{

	public long gameId = 0L; //游戏ID
	public String gameName = ""; //游戏名称
	public long tagId = 0L; //游戏标签ID,游戏没有标签则为0
	public String icon = ""; //游戏图标URL地址
	public String background = ""; //游戏背景URL地址
	public String showWords = ""; //作者对游戏的描述语
	public int todayTopicNum = 0; //今日话题数量
	public boolean isFollowed = false; //是否已关注
	public TGameSimpleInfo() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		_os.write(gameName, 1);
		// Default values are skipped: a tagId of 0, a todayTopicNum of 0 and an isFollowed of
		// false are left off the stream, and readFrom then keeps the field's current value.
		if(tagId!=0)
		_os.write(tagId, 2);
		if(icon!=null)
		_os.write(icon, 3);
		if(background!=null)
		_os.write(background, 4);
		if(showWords!=null)
		_os.write(showWords, 5);
		if(todayTopicNum!=0)
		_os.write(todayTopicNum, 6);
		if(isFollowed)
		_os.write(isFollowed, 7);
	}
	public void readFrom(JceInputStream _is) {
		gameId = (long) _is.read(gameId, 0, true);
		gameName = (String) _is.readString(1, true);
		tagId = (long) _is.read(tagId, 2, false);
		icon = (String) _is.readString(3, false);
		background = (String) _is.readString(4, false);
		showWords = (String) _is.readString(5, false);
		todayTopicNum = (int) _is.read(todayTopicNum, 6, false);
		isFollowed = (boolean) _is.read(isFollowed, 7, false);
	}
}

/*
 * Identifies the game data to fetch: game, area, role and role type as required long tags 0 to 3,
 * then an app id, a user open id, content type, data type and platform id as optional tags 4 to 8.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TQueryGameDataNeedInfo extends JceStruct {

    /*
     * 游戏Id
     */
	public long gameId = 0L;
    /*
     * 区号
     */
	public long areaId = 0L;
    /*
     * 游戏角色id
     */
	public long roleId = 0L;
    /*
     * 游戏角色类型
     */
	public long roleType = 0L;
    /*
     * 游戏应用id
     */
	public String gameAppId = "";
    /*
     * 游戏用户open_id
     */
	public String gameUserOpenId = "";
    /*
     * 内容类型
     */
	public int contentType = 0;
	/*
	 * 数据类型
	 */
	public int gameDataType = 0;
    /*
     * 平台Id
     */
	public int platId = 0;

	public TQueryGameDataNeedInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(gameId, 0);
		jceoutputstream.write(areaId, 1);
		jceoutputstream.write(roleId, 2);
		jceoutputstream.write(roleType, 3);
		// From tag 4 on, writeTo drops null strings and zero ints, matching the optional reads in
		// readFrom, so a message carrying only tags 0 to 3 still decodes, with the rest left at
		// their fallbacks.
		if (gameAppId != null) {
			jceoutputstream.write(gameAppId, 4);
		}
		if (gameUserOpenId != null) {
			jceoutputstream.write(gameUserOpenId, 5);
		}
		if (contentType != 0) {
			jceoutputstream.write(contentType, 6);
		}
		if (gameDataType != 0) {
			jceoutputstream.write(gameDataType, 7);
		}
		if (platId != 0) {
			jceoutputstream.write(platId, 8);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Tags 0 to 3 are required, so a message missing any of them fails to decode before the
		// optional fields are read.
		gameId = jceinputstream.read(gameId, 0, true);
		areaId = jceinputstream.read(areaId, 1, true);
		roleId = jceinputstream.read(roleId, 2, true);
		roleType = jceinputstream.read(roleType, 3, true);
		gameAppId = jceinputstream.readString(4, false);
		gameUserOpenId = jceinputstream.readString(5, false);
		contentType = jceinputstream.read(contentType, 6, false);
		gameDataType = jceinputstream.read(gameDataType, 7, false);
		platId = jceinputstream.read(platId, 8, false);
	}
}

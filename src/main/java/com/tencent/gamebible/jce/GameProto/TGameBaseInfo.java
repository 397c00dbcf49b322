/*
 * Serializes the core game record. The id and name at tags 0 and 1 are mandatory on both write and
 * read. The description, picture list, update time and CP name at tags 2 to 5 are sent only when
 * non-null and are optional on read. readFrom decodes the fields strictly in tag order.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGameBaseInfo  extends JceStruct{

	public long lGameId = 0L; //游戏ID
	public String sGameName = ""; //游戏名称
	public String sGameDesc = ""; //游戏描述
	static ArrayList<TPicInfo> cache_vecGamePicUrl;
	public ArrayList<TPicInfo> vecGamePicUrl = null; //游戏海报图片地址
	public String sUpdateTime = ""; //信息更新时间
	public String sCpName = ""; //游戏CP所属（渠道）
	public TGameBaseInfo() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(lGameId, 0);
		_os.write(sGameName, 1);
		if(sGameDesc!=null)
		_os.write(sGameDesc, 2);
		if(vecGamePicUrl!=null)
		_os.write(vecGamePicUrl, 3);
		if(sUpdateTime!=null)
		_os.write(sUpdateTime, 4);
		if(sCpName!=null)
		_os.write(sCpName, 5);
	}
	public void readFrom(JceInputStream _is) {
		lGameId = (long) _is.read(lGameId, 0, true);
		sGameName = (String) _is.readString(1, true);
		sGameDesc = (String) _is.readString(2, false);
		// This prototype list with one TPicInfo tells the reader the element type; it is built
		// once and shared.
		if (cache_vecGamePicUrl == null) {
			cache_vecGamePicUrl = new ArrayList<TPicInfo>();
			cache_vecGamePicUrl.add(new TPicInfo());
		}
		vecGamePicUrl = (ArrayList<TPicInfo>) _is.read(cache_vecGamePicUrl, 3, false);
		sUpdateTime = (String) _is.readString(4, false);
		sCpName = (String) _is.readString(5, false);
	}
}

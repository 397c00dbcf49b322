/*
 * Serializes the header of a client request. Tags 0 to 3 (seq, appId, cmdId, userId) are always
 * written and are required on read. Tags 4 to 9 are optional and are skipped on write when null or
 * zero. readFrom decodes the fields in the same tag order as writeTo, so a new field needs its own
 * unused tag in both methods.
 */
package com.tencent.gamebible.jce.GameBibleWithClient;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPkgReqHead  extends JceStruct{

	static byte[] cache_userAuth;
	public long seq = 0L; //序号
	public int appId = 0; //appId
	public int cmdId = 0; //协议号
	public long userId = 0L; //用户QQ号
	public byte[] userAuth = null; //用户密钥
	public int iOSReviewFlag = 0; //AppStore审核标记，非0表示处于审核阶段
	public String uuid = ""; //对于IOS和Android是各自设备的uuid，对于微信用户是openid
	public String versionName = ""; //给客户端落地页用版本名
	public String versionCode = ""; //给客户端落地页用版本号
	public String versionBuildCode = ""; //版本构建号
	public TPkgReqHead() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(seq, 0);
		_os.write(appId, 1);
		_os.write(cmdId, 2);
		_os.write(userId, 3);
		// userAuth is sent only when set, and iOSReviewFlag below follows the same skip-on-zero
		// rule.
		if(userAuth!=null)
		_os.write(userAuth, 4);
		if(iOSReviewFlag!=0)
		_os.write(iOSReviewFlag, 5);
		if(uuid!=null)
		_os.write(uuid, 6);
		if(versionName!=null)
		_os.write(versionName, 7);
		if(versionCode!=null)
		_os.write(versionCode, 8);
		if(versionBuildCode!=null)
		_os.write(versionBuildCode, 9);
	}
	public void readFrom(JceInputStream _is) {
		seq = (long) _is.read(seq, 0, true);
		appId = (int) _is.read(appId, 1, true);
		cmdId = (int) _is.read(cmdId, 2, true);
		userId = (long) _is.read(userId, 3, true);
		// This one-byte prototype marks tag 4 as a byte array for the reader; it is built once and
		// shared by all instances.
		if (cache_userAuth == null) {
			cache_userAuth = new byte[] {0};
		}
		userAuth = (byte[]) _is.read(cache_userAuth, 4, false);
		iOSReviewFlag = (int) _is.read(iOSReviewFlag, 5, false);
		uuid = (String) _is.readString(6, false);
		versionName = (String) _is.readString(7, false);
		versionCode = (String) _is.readString(8, false);
		versionBuildCode = (String) _is.readString(9, false);
	}
}

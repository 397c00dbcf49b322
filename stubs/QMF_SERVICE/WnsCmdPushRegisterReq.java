// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.push.register" request body.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdPushRegisterReq extends JceStruct {

	static byte[] cache_UID;
	public byte[] UID = null;
	static byte[] cache_token;
	public byte[] token = null;
	public boolean pushOn = false;
	public boolean anonymous = false;
	public short interval = (short) 0;
	public short netType = (short) 0;
	public String sUID = "";
	public int flag = 0;
	public String deviceInfo = "";
	public short scene = (short) 0;
	public String qua = "";
	public String xiaomiId = "";
	public String huaweiId = "";

	public WnsCmdPushRegisterReq() {
	}

	public WnsCmdPushRegisterReq(byte[] UID, byte[] token, boolean pushOn, boolean anonymous, short interval, short netType, String sUID, int flag, String deviceInfo, short scene, String qua, String xiaomiId, String huaweiId) {
		this.UID = UID;
		this.token = token;
		this.pushOn = pushOn;
		this.anonymous = anonymous;
		this.interval = interval;
		this.netType = netType;
		this.sUID = sUID;
		this.flag = flag;
		this.deviceInfo = deviceInfo;
		this.scene = scene;
		this.qua = qua;
		this.xiaomiId = xiaomiId;
		this.huaweiId = huaweiId;
	}

	public void writeTo(JceOutputStream os) {
		os.write(UID, 0);
		os.write(token, 1);
		os.write(pushOn, 2);
		os.write(anonymous, 3);
		os.write(interval, 4);
		os.write(netType, 5);
		os.write(sUID, 6);
		os.write(flag, 7);
		os.write(deviceInfo, 8);
		os.write(scene, 9);
		os.write(qua, 10);
		os.write(xiaomiId, 11);
		os.write(huaweiId, 12);
	}

	public void readFrom(JceInputStream is) {
		if (cache_UID == null) {
			cache_UID = new byte[] {0};
		}
		UID = is.read(cache_UID, 0, false);
		if (cache_token == null) {
			cache_token = new byte[] {0};
		}
		token = is.read(cache_token, 1, false);
		pushOn = is.read(pushOn, 2, false);
		anonymous = is.read(anonymous, 3, false);
		interval = is.read(interval, 4, false);
		netType = is.read(netType, 5, false);
		sUID = is.readString(6, false);
		flag = is.read(flag, 7, false);
		deviceInfo = is.readString(8, false);
		scene = is.read(scene, 9, false);
		qua = is.readString(10, false);
		xiaomiId = is.readString(11, false);
		huaweiId = is.readString(12, false);
	}
}

// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.heartbeat" request body.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdHeartBeatReq extends JceStruct {

	public int interval = 0;
	static SdkConnMgrInfo cache_mgrInfo;
	public SdkConnMgrInfo mgrInfo = null;
	public byte scene = (byte) 0;

	public WnsCmdHeartBeatReq() {
	}

	public WnsCmdHeartBeatReq(int interval, SdkConnMgrInfo mgrInfo, byte scene) {
		this.interval = interval;
		this.mgrInfo = mgrInfo;
		this.scene = scene;
	}

	public void writeTo(JceOutputStream os) {
		os.write(interval, 0);
		os.write(mgrInfo, 1);
		os.write(scene, 2);
	}

	public void readFrom(JceInputStream is) {
		interval = is.read(interval, 0, false);
		if (cache_mgrInfo == null) {
			cache_mgrInfo = new SdkConnMgrInfo();
		}
		mgrInfo = is.read(cache_mgrInfo, 1, false);
		scene = is.read(scene, 2, false);
	}
}

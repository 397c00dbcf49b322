// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.handshake" request body.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdHandShakeReq extends JceStruct {

	public int redirect = 0;
	static SdkConnMgrInfo cache_mgrInfo;
	public SdkConnMgrInfo mgrInfo = null;

	public WnsCmdHandShakeReq() {
	}

	public WnsCmdHandShakeReq(int redirect, SdkConnMgrInfo mgrInfo) {
		this.redirect = redirect;
		this.mgrInfo = mgrInfo;
	}

	public void writeTo(JceOutputStream os) {
		os.write(redirect, 0);
		os.write(mgrInfo, 1);
	}

	public void readFrom(JceInputStream is) {
		redirect = is.read(redirect, 0, false);
		if (cache_mgrInfo == null) {
			cache_mgrInfo = new SdkConnMgrInfo();
		}
		mgrInfo = is.read(cache_mgrInfo, 1, false);
	}
}

// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.push.register" reply body.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdPushRegisterRsp extends JceStruct {

	public String sUID = "";

	public WnsCmdPushRegisterRsp() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(sUID, 0);
	}

	public void readFrom(JceInputStream is) {
		sUID = is.readString(0, false);
	}
}

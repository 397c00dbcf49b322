// Stand-in for a WNS protocol struct, which is not served: the connection hints of a handshake or heartbeat.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SdkConnMgrInfo extends JceStruct {

	public byte ipPrinciple = (byte) 0;
	public byte apnType = (byte) 0;
	public byte isBackground = (byte) 0;

	public SdkConnMgrInfo() {
	}

	public SdkConnMgrInfo(byte ipPrinciple, byte apnType, byte isBackground) {
		this.ipPrinciple = ipPrinciple;
		this.apnType = apnType;
		this.isBackground = isBackground;
	}

	public void writeTo(JceOutputStream os) {
		os.write(ipPrinciple, 0);
		os.write(apnType, 1);
		os.write(isBackground, 2);
	}

	public void readFrom(JceInputStream is) {
		ipPrinciple = is.read(ipPrinciple, 0, false);
		apnType = is.read(apnType, 1, false);
		isBackground = is.read(isBackground, 2, false);
	}
}

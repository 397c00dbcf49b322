// Stand-in for a WNS protocol struct, which is not served: one redirect address of a handshake reply.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsIpInfo extends JceStruct {

	public int ip = 0;
	public int port = 0;

	public WnsIpInfo() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(ip, 0);
		os.write(port, 1);
	}

	public void readFrom(JceInputStream is) {
		ip = is.read(ip, 0, false);
		port = is.read(port, 1, false);
	}
}

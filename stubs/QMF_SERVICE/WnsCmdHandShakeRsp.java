// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.handshake" reply body (redirect is always there).
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class WnsCmdHandShakeRsp extends JceStruct {

	static ArrayList<WnsIpInfo> cache_redirect;
	public ArrayList<WnsIpInfo> redirect = new ArrayList<WnsIpInfo>();
	public String clientinfo = "";
	public byte uprinciple = (byte) 0;
	public byte cross_opr = (byte) 0;

	public WnsCmdHandShakeRsp() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(redirect, 0);
		os.write(clientinfo, 1);
		os.write(uprinciple, 2);
		os.write(cross_opr, 3);
	}

	public void readFrom(JceInputStream is) {
		if (cache_redirect == null) {
			cache_redirect = new ArrayList<WnsIpInfo>();
			cache_redirect.add(new WnsIpInfo());
		}
		redirect = is.read(cache_redirect, 0, true);
		clientinfo = is.readString(1, false);
		uprinciple = is.read(uprinciple, 2, false);
		cross_opr = is.read(cross_opr, 3, false);
	}
}

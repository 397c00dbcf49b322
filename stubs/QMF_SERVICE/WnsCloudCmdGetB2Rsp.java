// Stand-in for a WNS protocol struct, which is not served: the ticket inside a getwid reply.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCloudCmdGetB2Rsp extends JceStruct {

	static byte[] cache_B2;
	public byte[] B2 = null;
	static byte[] cache_GTKEY_B2;
	public byte[] GTKEY_B2 = null;

	public WnsCloudCmdGetB2Rsp() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(B2, 0);
		os.write(GTKEY_B2, 1);
	}

	public void readFrom(JceInputStream is) {
		if (cache_B2 == null) {
			cache_B2 = new byte[] {0};
		}
		B2 = is.read(cache_B2, 0, false);
		if (cache_GTKEY_B2 == null) {
			cache_GTKEY_B2 = new byte[] {0};
		}
		GTKEY_B2 = is.read(cache_GTKEY_B2, 1, false);
	}
}

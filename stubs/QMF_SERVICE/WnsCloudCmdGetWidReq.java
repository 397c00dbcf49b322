// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.getwid" request body.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCloudCmdGetWidReq extends JceStruct {

	static byte[] cache_public_clientkey;
	public byte[] public_clientkey = null;
	public long wid = 0L;

	public WnsCloudCmdGetWidReq() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(public_clientkey, 0);
		os.write(wid, 1);
	}

	public void readFrom(JceInputStream is) {
		if (cache_public_clientkey == null) {
			cache_public_clientkey = new byte[] {0};
		}
		public_clientkey = is.read(cache_public_clientkey, 0, false);
		wid = is.read(wid, 1, false);
	}
}

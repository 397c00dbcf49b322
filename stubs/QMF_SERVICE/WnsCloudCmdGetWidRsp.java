// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.getwid" reply body.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCloudCmdGetWidRsp extends JceStruct {

	public long wid = 0L;
	static byte[] cache_public_serverkey;
	public byte[] public_serverkey = null;
	static byte[] cache_encode_B2;
	public byte[] encode_B2 = null;

	public WnsCloudCmdGetWidRsp() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(wid, 0);
		os.write(public_serverkey, 1);
		os.write(encode_B2, 2);
	}

	public void readFrom(JceInputStream is) {
		wid = is.read(wid, 0, false);
		if (cache_public_serverkey == null) {
			cache_public_serverkey = new byte[] {0};
		}
		public_serverkey = is.read(cache_public_serverkey, 1, false);
		if (cache_encode_B2 == null) {
			cache_encode_B2 = new byte[] {0};
		}
		encode_B2 = is.read(cache_encode_B2, 2, false);
	}
}

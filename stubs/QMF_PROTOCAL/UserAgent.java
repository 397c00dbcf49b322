// Stand-in for a WNS protocol struct, which is not served: the client channel and version an upstream carries.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserAgent extends JceStruct {

	public String channel = "";
	public String version = "";
	public int platform = 0;

	public UserAgent() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(channel, 0);
		os.write(version, 1);
		os.write(platform, 2);
	}

	public void readFrom(JceInputStream is) {
		channel = is.readString(0, false);
		version = is.readString(1, false);
		platform = is.read(platform, 2, false);
	}
}

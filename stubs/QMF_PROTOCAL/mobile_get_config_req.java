// Stand-in for a WNS protocol struct, which is not served: the config request a heartbeat carries (Extra "conf_info_req").
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class mobile_get_config_req extends JceStruct {

	public long seq = 0L;
	public byte scene = (byte) 0;
	public String cookies = "";

	public mobile_get_config_req() {
	}

	public mobile_get_config_req(long seq, byte scene, String cookies) {
		this.seq = seq;
		this.scene = scene;
		this.cookies = cookies;
	}

	public void writeTo(JceOutputStream os) {
		os.write(seq, 0);
		os.write(scene, 1);
		os.write(cookies, 2);
	}

	public void readFrom(JceInputStream is) {
		seq = is.read(seq, 0, false);
		scene = is.read(scene, 1, false);
		cookies = is.readString(2, false);
	}
}

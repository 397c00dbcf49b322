// Stand-in for a WNS protocol struct, which is not served: the config a heartbeat reply carries (Extra "conf_info_rsp").
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class mobile_get_config_rsp extends JceStruct {

	public String cookies = "";
	public int scene_flag = 0;
	static Map<String, byte[]> cache_config;
	public Map<String, byte[]> config = null;

	public mobile_get_config_rsp() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(cookies, 0);
		os.write(scene_flag, 1);
		os.write(config, 2);
	}

	public void readFrom(JceInputStream is) {
		cookies = is.readString(0, false);
		scene_flag = is.read(scene_flag, 1, false);
		if (cache_config == null) {
			cache_config = new HashMap<String, byte[]>();
			cache_config.put("", new byte[] {0});
		}
		config = is.read(cache_config, 2, false);
	}
}

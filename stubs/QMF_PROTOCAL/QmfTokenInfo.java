// Stand-in for a WNS protocol struct, which is not served: the ticket an upstream carries.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class QmfTokenInfo extends JceStruct {

	public int Type = 0;
	static byte[] cache_Key;
	public byte[] Key = null;
	static Map<Integer, byte[]> cache_ext_key;
	public Map<Integer, byte[]> ext_key = null;

	public QmfTokenInfo() {
	}

	public QmfTokenInfo(int Type, byte[] Key, Map<Integer, byte[]> ext_key) {
		this.Type = Type;
		this.Key = Key;
		this.ext_key = ext_key;
	}

	public void writeTo(JceOutputStream os) {
		os.write(Type, 0);
		os.write(Key, 1);
		os.write(ext_key, 2);
	}

	public void readFrom(JceInputStream is) {
		Type = is.read(Type, 0, false);
		if (cache_Key == null) {
			cache_Key = new byte[] {0};
		}
		Key = is.read(cache_Key, 1, false);
		if (cache_ext_key == null) {
			cache_ext_key = new HashMap<Integer, byte[]>();
			cache_ext_key.put(0, new byte[] {0});
		}
		ext_key = is.read(cache_ext_key, 2, false);
	}
}

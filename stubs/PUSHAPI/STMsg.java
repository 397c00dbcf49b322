// Stand-in for a WNS protocol struct, which is not served: one pushed message.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STMsg extends JceStruct {

	static byte[] cache_Data;
	public byte[] Data = null;
	public String MsgTag = "";

	public STMsg() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(Data, 0);
		os.write(MsgTag, 1);
	}

	public void readFrom(JceInputStream is) {
		if (cache_Data == null) {
			cache_Data = new byte[] {0};
		}
		Data = is.read(cache_Data, 0, false);
		MsgTag = is.readString(1, false);
	}
}

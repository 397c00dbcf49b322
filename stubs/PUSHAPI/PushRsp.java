// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.pushrsp" acknowledgement body.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushRsp extends JceStruct {

	public long ptime = 0L;
	public String msg = "";
	public byte needAck = (byte) 0;
	public String data = "";

	public PushRsp() {
	}

	public PushRsp(long ptime, String msg, byte needAck, String data) {
		this.ptime = ptime;
		this.msg = msg;
		this.needAck = needAck;
		this.data = data;
	}

	public void writeTo(JceOutputStream os) {
		os.write(ptime, 0);
		os.write(msg, 1);
		os.write(needAck, 2);
		os.write(data, 3);
	}

	public void readFrom(JceInputStream is) {
		ptime = is.read(ptime, 0, false);
		msg = is.readString(1, false);
		needAck = is.read(needAck, 2, false);
		data = is.readString(3, false);
	}
}

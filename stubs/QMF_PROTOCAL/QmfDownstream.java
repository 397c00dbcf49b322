// Stand-in for a WNS protocol struct, which is not served: the reply envelope a WNS frame carries (PacketParser, RequestManager).
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfDownstream extends JceStruct {

	public int Seq = 0;
	public long Uin = 0L;
	public String ServiceCmd = "";
	public int WnsCode = 0;
	public int BizCode = 0;
	public String BizErrorMsg = "";
	static byte[] cache_BusiBuff;
	public byte[] BusiBuff = null;
	static byte[] cache_Extra;
	public byte[] Extra = null;
	public String Uid = "";

	public QmfDownstream() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(Seq, 0);
		os.write(Uin, 1);
		os.write(ServiceCmd, 2);
		os.write(WnsCode, 3);
		os.write(BizCode, 4);
		os.write(BizErrorMsg, 5);
		os.write(BusiBuff, 6);
		os.write(Extra, 7);
		os.write(Uid, 8);
	}

	public void readFrom(JceInputStream is) {
		Seq = is.read(Seq, 0, false);
		Uin = is.read(Uin, 1, false);
		ServiceCmd = is.readString(2, false);
		WnsCode = is.read(WnsCode, 3, false);
		BizCode = is.read(BizCode, 4, false);
		BizErrorMsg = is.readString(5, false);
		if (cache_BusiBuff == null) {
			cache_BusiBuff = new byte[] {0};
		}
		BusiBuff = is.read(cache_BusiBuff, 6, false);
		if (cache_Extra == null) {
			cache_Extra = new byte[] {0};
		}
		Extra = is.read(cache_Extra, 7, false);
		Uid = is.readString(8, false);
	}
}

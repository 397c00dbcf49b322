// Stand-in for a WNS protocol struct, which is not served: the client address an upstream carries.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfClientIpInfo extends JceStruct {

	public byte IpType = (byte) 0;
	public short ClientPort = (short) 0;
	public int ClientIpv4 = 0;
	static byte[] cache_ClientIpv6;
	public byte[] ClientIpv6 = null;

	public QmfClientIpInfo() {
	}

	public QmfClientIpInfo(byte IpType, short ClientPort, int ClientIpv4, byte[] ClientIpv6) {
		this.IpType = IpType;
		this.ClientPort = ClientPort;
		this.ClientIpv4 = ClientIpv4;
		this.ClientIpv6 = ClientIpv6;
	}

	public void writeTo(JceOutputStream os) {
		os.write(IpType, 0);
		os.write(ClientPort, 1);
		os.write(ClientIpv4, 2);
		os.write(ClientIpv6, 3);
	}

	public void readFrom(JceInputStream is) {
		IpType = is.read(IpType, 0, false);
		ClientPort = is.read(ClientPort, 1, false);
		ClientIpv4 = is.read(ClientIpv4, 2, false);
		if (cache_ClientIpv6 == null) {
			cache_ClientIpv6 = new byte[] {0};
		}
		ClientIpv6 = is.read(cache_ClientIpv6, 3, false);
	}
}

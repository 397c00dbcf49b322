// Stand-in for a WNS protocol struct, which is not served: the request envelope a WNS frame carries (UpstreamPacket).
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfUpstream extends JceStruct {

	public int Seq = 0;
	public long Appid = 0L;
	public long UniqueId = 0L;
	public String Guid = "";
	public String ServiceCmd = "";
	public String Account = "";
	static QmfTokenInfo cache_Token;
	public QmfTokenInfo Token = null;
	static QmfClientIpInfo cache_IpInfo;
	public QmfClientIpInfo IpInfo = null;
	static byte[] cache_BusiBuff;
	public byte[] BusiBuff = null;
	static byte[] cache_Extra;
	public byte[] Extra = null;
	public long Flag = 0L;
	public long Uin = 0L;
	public String BizAppid = "";
	static UserAgent cache_Ua;
	public UserAgent Ua = null;

	public QmfUpstream() {
	}

	public QmfUpstream(int Seq, long Appid, long UniqueId, String Guid, String ServiceCmd, String Account, QmfTokenInfo Token, QmfClientIpInfo IpInfo, byte[] BusiBuff, byte[] Extra, long Flag, long Uin, String BizAppid, UserAgent Ua) {
		this.Seq = Seq;
		this.Appid = Appid;
		this.UniqueId = UniqueId;
		this.Guid = Guid;
		this.ServiceCmd = ServiceCmd;
		this.Account = Account;
		this.Token = Token;
		this.IpInfo = IpInfo;
		this.BusiBuff = BusiBuff;
		this.Extra = Extra;
		this.Flag = Flag;
		this.Uin = Uin;
		this.BizAppid = BizAppid;
		this.Ua = Ua;
	}

	public void writeTo(JceOutputStream os) {
		os.write(Seq, 0);
		os.write(Appid, 1);
		os.write(UniqueId, 2);
		os.write(Guid, 3);
		os.write(ServiceCmd, 4);
		os.write(Account, 5);
		os.write(Token, 6);
		os.write(IpInfo, 7);
		os.write(BusiBuff, 8);
		os.write(Extra, 9);
		os.write(Flag, 10);
		os.write(Uin, 11);
		os.write(BizAppid, 12);
		os.write(Ua, 13);
	}

	public void readFrom(JceInputStream is) {
		Seq = is.read(Seq, 0, false);
		Appid = is.read(Appid, 1, false);
		UniqueId = is.read(UniqueId, 2, false);
		Guid = is.readString(3, false);
		ServiceCmd = is.readString(4, false);
		Account = is.readString(5, false);
		if (cache_Token == null) {
			cache_Token = new QmfTokenInfo();
		}
		Token = is.read(cache_Token, 6, false);
		if (cache_IpInfo == null) {
			cache_IpInfo = new QmfClientIpInfo();
		}
		IpInfo = is.read(cache_IpInfo, 7, false);
		if (cache_BusiBuff == null) {
			cache_BusiBuff = new byte[] {0};
		}
		BusiBuff = is.read(cache_BusiBuff, 8, false);
		if (cache_Extra == null) {
			cache_Extra = new byte[] {0};
		}
		Extra = is.read(cache_Extra, 9, false);
		Flag = is.read(Flag, 10, false);
		Uin = is.read(Uin, 11, false);
		BizAppid = is.readString(12, false);
		if (cache_Ua == null) {
			cache_Ua = new UserAgent();
		}
		Ua = is.read(cache_Ua, 13, false);
	}
}

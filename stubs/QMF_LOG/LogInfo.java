// Stand-in for a WNS protocol struct, which is not served: one log entry of a log report.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_LOG;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LogInfo extends JceStruct {

	public long time = 0L;
	public int hint1 = 0;
	public int hint2 = 0;
	public int loglevel = 0;
	public String log_detail = "";
	static byte[] cache_log_binary_detail;
	public byte[] log_binary_detail = null;
	public int offset = 0;

	public LogInfo() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(time, 0);
		os.write(hint1, 1);
		os.write(hint2, 2);
		os.write(loglevel, 3);
		os.write(log_detail, 4);
		os.write(log_binary_detail, 5);
		os.write(offset, 6);
	}

	public void readFrom(JceInputStream is) {
		time = is.read(time, 0, false);
		hint1 = is.read(hint1, 1, false);
		hint2 = is.read(hint2, 2, false);
		loglevel = is.read(loglevel, 3, false);
		log_detail = is.readString(4, false);
		if (cache_log_binary_detail == null) {
			cache_log_binary_detail = new byte[] {0};
		}
		log_binary_detail = is.read(cache_log_binary_detail, 5, false);
		offset = is.read(offset, 6, false);
	}
}

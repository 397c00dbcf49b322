// Stand-in for a WNS protocol struct, which is not served: the "wnscloud.reportlog" body WnsUploader posts.
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_LOG;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class WnsCmdReportLog extends JceStruct {

	static ArrayList<LogInfo> cache_loglist;
	public ArrayList<LogInfo> loglist = null;
	public int plat = 0;
	public int size = 0;
	static byte[] cache_UID;
	public byte[] UID = null;
	public String sUID = "";
	public String sFeedbackTitle = "";
	public String sFeedback = "";
	public String category = "";
	public int total_size = 0;
	public String attach_info = "";
	public long batchid = 0L;

	public WnsCmdReportLog() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(loglist, 0);
		os.write(plat, 1);
		os.write(size, 2);
		os.write(UID, 3);
		os.write(sUID, 4);
		os.write(sFeedbackTitle, 5);
		os.write(sFeedback, 6);
		os.write(category, 7);
		os.write(total_size, 8);
		os.write(attach_info, 9);
		os.write(batchid, 10);
	}

	public void readFrom(JceInputStream is) {
		if (cache_loglist == null) {
			cache_loglist = new ArrayList<LogInfo>();
			cache_loglist.add(new LogInfo());
		}
		loglist = is.read(cache_loglist, 0, false);
		plat = is.read(plat, 1, false);
		size = is.read(size, 2, false);
		if (cache_UID == null) {
			cache_UID = new byte[] {0};
		}
		UID = is.read(cache_UID, 3, false);
		sUID = is.readString(4, false);
		sFeedbackTitle = is.readString(5, false);
		sFeedback = is.readString(6, false);
		category = is.readString(7, false);
		total_size = is.read(total_size, 8, false);
		attach_info = is.readString(9, false);
		batchid = is.read(batchid, 10, false);
	}
}

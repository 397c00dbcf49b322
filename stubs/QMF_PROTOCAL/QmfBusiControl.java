// Stand-in for a WNS protocol struct, which is not served: the compression flag of a reply (Extra "busiCompCtl").
// A JCE struct on the com.qq.taf.jce stand-in codec with the fields its callers use; tags in field order.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfBusiControl extends JceStruct {

	public int compFlag = 0;

	public QmfBusiControl() {
	}

	public void writeTo(JceOutputStream os) {
		os.write(compFlag, 0);
	}

	public void readFrom(JceInputStream is) {
		compFlag = is.read(compFlag, 0, false);
	}
}

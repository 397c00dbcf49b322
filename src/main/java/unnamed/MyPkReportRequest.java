/*
 * Requests the current user's PK report for a date string. getBody wraps the date in a
 * TGetMyPindaoPKReportReq. PkManager.onRequestSuccess caches the reply under 5259, the id passed
 * here.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetMyPindaoPKReportReq;
import com.tencent.gamebible.jce.GameBible.TGetMyPindaoPKReportRsp;

/**
 * Request for the current user's PK report
 */
public class MyPkReportRequest extends JceRequest {

    public MyPkReportRequest(String dateTime) {
        super(5259);
        this.date = dateTime;
    }

    @Override
    protected JceStruct getBody() {
        TGetMyPindaoPKReportReq req = new TGetMyPindaoPKReportReq();
        req.date = date;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetMyPindaoPKReportRsp.class;
    }

    private String date;
}

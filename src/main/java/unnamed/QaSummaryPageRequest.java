/*
 * Command 5003 request that sends a date string and a show type, and declares
 * TGetQASummarizePageRsp as its reply struct.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetQASummarizePageReq;
import com.tencent.gamebible.jce.GameBible.TGetQASummarizePageRsp;

/**
 * 获取错题总结页面
 */
public class QaSummaryPageRequest extends JceRequest {

    private int showType = 0;
    private String date = "";

    /**
     * The date comes first and the type second. Both go into the body unchanged, so a null date is
     * sent as null.
     */
    public QaSummaryPageRequest(String shareDate, int type) {
        super(5003);
        date = shareDate;
        showType = type;
    }

    @Override
    protected JceStruct getBody() {
        TGetQASummarizePageReq req = new TGetQASummarizePageReq();
        req.date = date;
        req.showType = showType;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetQASummarizePageRsp.class;
    }

}

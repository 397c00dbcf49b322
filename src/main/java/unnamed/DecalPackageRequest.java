/*
 * Request for one page of the decal package list. It carries a timestamp, a type, a start offset
 * and a page size into a GetNewPhizReq body, and names GetNewPhizRsp as the class the response is
 * decoded into.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.GetNewPhizReq;
import com.tencent.gamebible.jce.GameBible.GetNewPhizRsp;

/**
 * 贴图包列表请求
 */
public class DecalPackageRequest extends JceRequest {

    public int timestamp;
    /**
     * DecalPackageManager2 reads this back on success to choose where the returned timestamp is
     * saved.
     */
    public int type;
    public int start;
    public int num;

    public DecalPackageRequest(int timestamp, int type, int start, int num) {
        super(263);
        this.timestamp = timestamp;
        this.type = type;
        this.start = start;
        this.num = num;
    }

    @Override
    protected JceStruct getBody() {
        // The body is built from the field values at the time getBody runs, so a field changed
        // after construction changes what is sent.
        GetNewPhizReq req = new GetNewPhizReq();
        req.timestamp = timestamp;
        req.type = type;
        req.start = start;
        req.num = num;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return GetNewPhizRsp.class;
    }
}

/*
 * Request that asks the server to parse the article behind an outside link. The url is stored at
 * construction, getBody copies it into TParseOutlinkArticleInfoReq, and the reply is decoded as
 * TParseOutlinkArticleInfoRsp. 272 is its command id.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TParseOutlinkArticleInfoReq;
import com.tencent.gamebible.jce.GameBible.TParseOutlinkArticleInfoRsp;

public class ParseOutlinkArticleRequest extends JceRequest {
    public String url;

    public ParseOutlinkArticleRequest(String url) {
        super(272);
        this.url = url;
    }

    @Override
    protected JceStruct getBody() {
        TParseOutlinkArticleInfoReq req = new TParseOutlinkArticleInfoReq();
        req.url = this.url;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TParseOutlinkArticleInfoRsp.class;
    }
}

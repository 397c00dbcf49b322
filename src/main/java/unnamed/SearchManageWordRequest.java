/*
 * Request with no parameters for the search manage words, answered with SearchManageWordRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchManageWordRsp;

public class SearchManageWordRequest extends JceRequest {
    public SearchManageWordRequest() {
        super(282);
    }

    @Override
    protected JceStruct getBody() {
        // Returns null, so the request carries only its id 282 and no body.
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return SearchManageWordRsp.class;
    }
}

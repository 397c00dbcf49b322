/*
 * Request with no parameters for the pindao type list, answered with TGetSearchPindaoTypeRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetSearchPindaoTypeRsp;

public class SearchPindaoTypeRequest extends JceRequest {
    public SearchPindaoTypeRequest() {
        super(293);
    }

    @Override
    protected JceStruct getBody() {
        // Returns null, so the request carries only its id 293 and no body.
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetSearchPindaoTypeRsp.class;
    }
}

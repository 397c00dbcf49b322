/*
 * Command 866 request with no body and no declared reply struct class; both getters return null.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;

public class EmptyRequest extends JceRequest {

    public EmptyRequest() {
        super(866);
    }

    @Override
    protected JceStruct getBody() {
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}

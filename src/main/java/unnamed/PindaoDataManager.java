/*
 * Builds the two channel-type requests and hands them to RequestManager: the first list goes
 * through refreshRequest, and later pages go through loadMoreRequest. The overrides of
 * onRequestSuccess and onRequestFailure forward each outcome to dispatchResult or dispatchError
 * with the same command id. A callback therefore tells the replies apart by 1225 or 1226.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetOtherGamePindaoByTypeReq;
import com.tencent.gamebible.jce.GameBible.TGetOtherGamePindaoByTypeRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoByTypeReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoByTypeRsp;

/**
 * Channels of one channel type: the first list (1225) and the pages of other games' channels of
 * that type (1226). Results and errors go to the callback under the command id.
 */
public class PindaoDataManager extends RequestManager {

    /**
     * A single shared instance, created when the class loads.
     */
    private static final PindaoDataManager INSTANCE = new PindaoDataManager();

    public static PindaoDataManager getInstance() {
        return INSTANCE;
    }

    public void requestPindaoByType(ActivityRequestCallback callback, int pindaoType) {
        TGetPindaoByTypeReq req = new TGetPindaoByTypeReq();
        req.pindao_type = pindaoType;
        // setBodyClass names TGetPindaoByTypeRsp as the reply's body type for command 1225.
        refreshRequest(BuiltRequest.Builder.create(1225).setBodyClass(TGetPindaoByTypeRsp.class)
                .setBody(req).build(), callback);
    }

    public void requestOtherGamePindao(ActivityRequestCallback callback, int pindaoType, int start, int size) {
        TGetOtherGamePindaoByTypeReq req = new TGetOtherGamePindaoByTypeReq();
        req.pindao_type = pindaoType;
        req.start = start;
        // start and size are passed on as given; no bounds are checked here.
        req.size = size;
        loadMoreRequest(BuiltRequest.Builder.create(1226).setBodyClass(TGetOtherGamePindaoByTypeRsp.class)
                .setBody(req).build(), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // A null response gives null data to dispatchResult instead of failing.
        dispatchResult(cmd, request, response != null ? response.getData() : null);
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // Without a response there is no code or message, so the error is dispatched with code 0
        // and a null message.
        if (response == null) {
            dispatchError(cmd, request, 0, null);
        } else {
            dispatchError(cmd, request, response.getCode(), response.getMessage());
        }
    }
}

/*
 * Builds the request for a room's manager list, sending the room id as tvId under command 4003 and
 * declaring TGetLiveManagerListRsp as the reply type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetLiveManagerListReq;
import com.tencent.gamebible.jce.GameBible.TGetLiveManagerListRsp;

public class ManagerListRequest extends JceRequest {

    public long roomId;

    public ManagerListRequest(long roomId) {
        super(4003);
        this.roomId = roomId;
    }

    @Override
    protected JceStruct getBody() {
        TGetLiveManagerListReq req = new TGetLiveManagerListReq();
        req.tvId = roomId;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Declaring the reply class lets LiveManagerController receive this type as response data
        // and pass its instanceof check.
        return TGetLiveManagerListRsp.class;
    }
}

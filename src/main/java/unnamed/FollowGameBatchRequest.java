/*
 * Wraps one or more game ids into a TFollowGameBatchV2Req body for a JCE request under command
 * 952. Both constructors leave a gameIds list, which getBody places into the struct's gameIdList.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameProto.TFollowGameBatchV2Req;

import java.util.ArrayList;

public class FollowGameBatchRequest extends JceRequest {
    public ArrayList<Long> gameIds;

    public FollowGameBatchRequest(long gameId) {
        super(952);
        // The single-id form wraps the id in a fresh one-element list, so 42 becomes [42].
        gameIds = new ArrayList<Long>();
        gameIds.add(gameId);
    }

    public FollowGameBatchRequest(ArrayList<Long> gameIds) {
        super(952);
        // The caller's list is stored by reference, so later edits to it change what getBody
        // sends.
        this.gameIds = gameIds;
    }

    @Override
    protected JceStruct getBody() {
        TFollowGameBatchV2Req req= new TFollowGameBatchV2Req();
        req.gameIdList = this.gameIds;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}

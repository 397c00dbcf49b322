/*
 * Builds a JCE request, sent under command 951, whose body is a TCancelFollowGameV2Req carrying
 * the single game id given at construction.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameProto.TCancelFollowGameV2Req;

public class CancelFollowGameRequest extends JceRequest  {

    public long gameId;

    public CancelFollowGameRequest(long gameId) {
        super(951);
        this.gameId = gameId;
    }

    @Override
    protected JceStruct getBody() {
        // A new body struct is built on every call from gameId as it stands then, and the field is
        // public, so a change made after construction is what gets sent.
        TCancelFollowGameV2Req req = new TCancelFollowGameV2Req();
        req.gameId = gameId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}

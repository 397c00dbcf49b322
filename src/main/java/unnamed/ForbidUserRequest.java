/*
 * Builds the request that bans a user from chatting in every live room, sending the user id in a
 * TForbiddenUserInAllLiveReq body under command 4004.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TForbiddenUserInAllLiveReq;

public class ForbidUserRequest extends JceRequest {

    public long userId;

    public ForbidUserRequest(long userId) {
        // LiveManagerController matches this command number in its success and failure handlers to
        // show the ban toasts.
        super(4004);
        this.userId = userId;
    }

    @Override
    protected JceStruct getBody() {
        TForbiddenUserInAllLiveReq req = new TForbiddenUserInAllLiveReq();
        req.userId = userId;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // No response body class is declared, and the controller's handlers for this command never
        // read response data.
        return null;
    }
}

/*
 * Command 860 request that follows one user; no reply struct class is declared.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TFollowUserReq;

import java.util.ArrayList;

/**
 * 关注用户
 */
public class FollowUserRequest extends JceRequest {

    public long uid = 0; // 目标用户的 uid

    public FollowUserRequest(long target_uid) {
        super(860);
        uid = target_uid;
    }

    @Override
    protected JceStruct getBody() {
        TFollowUserReq req = new TFollowUserReq();
        // The body field is a list, so the single target uid is wrapped in a fresh one-element
        // list on each getBody call.
        req.uidList = new ArrayList<Long>();
        req.uidList.add(uid);
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}

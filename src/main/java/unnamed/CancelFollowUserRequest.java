/*
 * Command 861 request whose body carries only the target uid.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TCancelFollowUserReq;

/**
 * 取消关注用户
 */
public class CancelFollowUserRequest extends JceRequest {
    // 目标用户的 uid
    public long uid = 0;

    public CancelFollowUserRequest(long target_uid) {
        super(861);
        uid = target_uid;
    }

    @Override
    protected JceStruct getBody() {
        TCancelFollowUserReq req = new TCancelFollowUserReq();
        req.uid = uid;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // No reply struct class is declared for this command.
        return null;
    }
}

/*
 * Asks for one user's total medal count. getBody copies the id given to the constructor into
 * TGetUserMedalNumberReq, and the reply is decoded as TGetUserMedalNumberRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserMedalNumberReq;
import com.tencent.gamebible.jce.GameBible.TGetUserMedalNumberRsp;

/**
 * 获取用户成就勋章总数
 * CMD: 5225
 */
public class UserMedalNumberRequest extends JceRequest {

    /**
     * Fixed at construction, so querying another user needs a new request object.
     */
    private long userId;

    public UserMedalNumberRequest(long userId) {
        super(5225);
        this.userId = userId;
    }

    @Override
    protected JceStruct getBody() {
        TGetUserMedalNumberReq request = new TGetUserMedalNumberReq();
        request.userId = userId;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetUserMedalNumberRsp.class;
    }

}

/*
 * Requests one page of a user's medals. The constructor keeps the user id, start index and page
 * size, and getBody copies all three into TGetUserMedalListReq. The reply is decoded as
 * TGetUserMedalListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserMedalListReq;
import com.tencent.gamebible.jce.GameBible.TGetUserMedalListRsp;

/**
 * 获取用户成就勋章列表.
 * CMD: 5221
 */
public class UserMedalListRequest extends JceRequest {

    private long userId;
    private int startIndex;
    private int pageSize;

    public UserMedalListRequest(long userId, int startIndex, int pageSize) {
        super(5221);
        this.userId = userId;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        TGetUserMedalListReq request = new TGetUserMedalListReq();
        request.userId = userId;
        request.startIndex = startIndex;
        // All three values are sent as given, with no check that startIndex or pageSize is
        // non-negative.
        request.pageSize = pageSize;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetUserMedalListRsp.class;
    }

}

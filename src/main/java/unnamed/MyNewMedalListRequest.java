/*
 * Requests the user's own new medal list: getBody returns null, so no body is sent, and the reply
 * is decoded as TGetMyNewMedalListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetMyNewMedalListRsp;

/**
 * 获取自己的新成就勋章列表.
 * CMD: 5223
 */
public class MyNewMedalListRequest extends JceRequest {

    public MyNewMedalListRequest() {
        super(5223);
    }

    @Override
    protected JceStruct getBody() {
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetMyNewMedalListRsp.class;
    }

}

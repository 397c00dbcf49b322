/*
 * Command 5007 request that sends a date string as sDate and declares TGetUserWrongQuestionRsp as
 * its reply struct. WrongQuestionManager turns that reply into a plain list.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserWrongQuestionReq;
import com.tencent.gamebible.jce.GameBible.TGetUserWrongQuestionRsp;

/**
 * 获取错误列表
 */
public class WrongQuestionListRequest extends JceRequest {

    private String date = "";

    public WrongQuestionListRequest(String shareDate) {
        super(5007);
        // The date is stored unchanged; a null date goes into the body as null.
        date = shareDate;
    }

    @Override
    protected JceStruct getBody() {
        TGetUserWrongQuestionReq req = new TGetUserWrongQuestionReq();
        req.sDate = date;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetUserWrongQuestionRsp.class;
    }

}

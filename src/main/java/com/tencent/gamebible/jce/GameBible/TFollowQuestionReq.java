/*
 * Encodes a follow or unfollow on a question. The question id is required at tag 0, and the action
 * type is optional at tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
*关注/取消关注问答请求
*/
public final class TFollowQuestionReq extends JceStruct {


    /**
    * 问题Id
    */
    public long questionId;

    /**
    * 操作类型
    */
    public int actionType;



    public TFollowQuestionReq() {
        questionId = 0L;
        actionType = 0;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(questionId, 0);
        // An actionType of 0 is not sent, and readFrom keeps 0 when tag 1 is absent, so 0 still
        // arrives as 0.
        if (0 != actionType) {
            _os.write(actionType, 1);
        }
    }


    public void readFrom(JceInputStream _is) {
        questionId = _is.read(questionId, 0, true);
        actionType = _is.read(actionType, 1, false);
    }


}

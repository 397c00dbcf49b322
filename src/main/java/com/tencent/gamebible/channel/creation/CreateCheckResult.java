/*
 * Holds the outcome of the pre-create check in app types. It has the create flag, the user's score
 * against the needed score, the user's created channel count, and a list of conditions, each a
 * text with a boolean flag.
 */
package com.tencent.gamebible.channel.creation;

import com.tencent.gamebible.jce.GameBible.TCheckCondition;
import com.tencent.gamebible.jce.GameBible.TPrevCreatePindaoRsp;

import java.util.ArrayList;

public class CreateCheckResult {

    public int userScore;
    public int needScore;
    public boolean createFlag;
    public int userCreatePindaoCount;
    public ArrayList<CreateCondition> conditions = new ArrayList<CreateCondition>();

    public CreateCheckResult() {

    }

    /**
     * Copies the scalar fields and adds one CreateCondition per non-null entry of vecData; a null
     * vecData leaves conditions empty. rsp itself is dereferenced, so it must not be null.
     */
    public CreateCheckResult(TPrevCreatePindaoRsp rsp) {
        createFlag = rsp.bCreateFlag;
        userScore = rsp.iUserScore;
        needScore = rsp.iNeedScore;
        userCreatePindaoCount = rsp.iUserCreatePindao;
        if (rsp.vecData != null) {
            for (TCheckCondition condition : rsp.vecData) {
                if (condition != null)
                    conditions.add(new CreateCondition(condition));
            }
        }
    }

    public static class CreateCondition {

        public String info;
        public boolean flag;

        public CreateCondition() {
        }

        public CreateCondition(TCheckCondition condition) {
            info = condition.sInfo;
            flag = condition.bFlag;
        }
    }
}

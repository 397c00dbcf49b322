/*
 * Plain holder for a registration invite code and a flag for whether one is required. It is copied
 * field by field from the JCE TRegInviteCodeInfo, and toString serves logging.
 */
package com.tencent.gamebible.login;

import com.tencent.gamebible.jce.GameBible.TRegInviteCodeInfo;

public class InvitationInfo {
    public String inviteCode;
    public boolean needInviteCode;

    /**
     * jceInfo must be non-null; LoginManager calls this only after a null check.
     */
    public static InvitationInfo fromJce(TRegInviteCodeInfo jceInfo) {
        InvitationInfo info = new InvitationInfo();
        info.inviteCode = jceInfo.regInviteCode;
        info.needInviteCode = jceInfo.doseNeedInviteCode;
        return info;
    }

    @Override
    public String toString() {
        return " InvitationInfo{" +
                "needInvitation=" + needInviteCode +
                ", invitationCode='" + inviteCode + '\'' +
                '}';
    }
}

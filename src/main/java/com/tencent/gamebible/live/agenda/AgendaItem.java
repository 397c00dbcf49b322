/*
 * List row for one program in the agenda. fromProgram copies the TProgramList fields, fixes the
 * row type at 3, and turns the iSticker flag into a boolean. It returns null for a null program,
 * which the parser skips. isLive and isLastOfDay are left unset here, for AgendaManager to fill
 * while parsing.
 */
package com.tencent.gamebible.live.agenda;

import com.tencent.gamebible.jce.GameBible.TProgramList;
import com.tencent.gamebible.login.BibleUserInfo;

public class AgendaItem extends AgendaBaseBean {
    public BibleUserInfo userInfo;

    public long startTime;
    public long endTime;
    public String streamId;
    public long pindaoId = 0;
    public boolean isLive;
    public boolean isFollow = false;
    public boolean isLastOfDay;

    public int appId = 0;
    public String videoType = "flv";

    public boolean isSticker;

    public AgendaItem() {

    }

    public static AgendaItem fromProgram(TProgramList program) {
        AgendaItem bean = null;
        if (program != null) {
            bean = new AgendaItem();
            bean.id = program.id;
            bean.name = program.name;
            bean.userInfo = BibleUserInfo.parseUserInfo(program.userInfo);
            bean.streamId = program.streamId;
            bean.startTime = program.startTime;
            bean.endTime = program.endTime;
            bean.type = 3;
            bean.isSubscribed = program.subscribeStatus;
            bean.pindaoId = program.pindao_id;
            bean.isFollow = program.is_follow;
            bean.appId = program.appid;
            bean.videoType = program.videoType;
            // Only iSticker equal to 1 gives true; 0, 2 or any other value gives false.
            bean.isSticker = program.iSticker != 1 ? false : true;
        }

        return bean;
    }
}

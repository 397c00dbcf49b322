/*
 * A flat record of a channel's PK state built from a TGetPindaoPKDetailRsp, annotated as a version
 * 2 database table keyed on channelId. parsePKDetailInfo copies the response flags, texts and
 * owner, converts each task item and both channel summaries, and stamps the parse time into
 * expiredDate. ChannelPKViewController compares that time with the current day to decide whether a
 * detail still counts.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.PindaoPKTaskItem;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKDetailRsp;

import java.util.ArrayList;

/**
 * PK详细信息
 *
 */
@Table(version = 2)
public class PKDetailInfo {

    /**
     * Matches the name of the key field channelId below.
     */
    public static final String ID_FIELD = "channelId";

    // 对抗频道(或游戏)的pk信息
    @Column
    public PKChannelInfo pkChannelInfo;
    // 本频道的pk信息
    @Column
    public PKChannelInfo channelInfo;
    /**
     * Copied from channelInfo, so it stays 0 when the response has no pindao_item.
     */
    @Key(order = 1)
    public long channelId;

    // pk的状态
    @Column
    public int status;
    // 该区域是否要显示
    @Column
    public boolean isDisplayPKModule;

    @Column
    public boolean isNeedSetTask;

    @Column
    public boolean isCanDoTask;

    @Column
    public boolean isTaskFinished;

    // 感谢语
    @Column
    public String thankyou;

    @Column
    public boolean isOnwer;

    @Column
    public String shareUrl;

    @Column
    public String shareDesc;

    @Column
    public TBriefUserInfo onwer;

    @Column
    public ArrayList<PKTaskInfo> taskList;

    /**
     * Holds the time of parsing in milliseconds; it is not read from the response.
     */
    @Column
    public long expiredDate;

    public static PKDetailInfo parsePKDetailInfo(TGetPindaoPKDetailRsp rsp) {
        PKDetailInfo info = null;
        if (rsp != null) {
            info = new PKDetailInfo();

            info.isDisplayPKModule = rsp.is_display;
            info.status = rsp.status;

            info.isNeedSetTask = rsp.is_need_set_task;
            info.isCanDoTask = rsp.is_can_do_task;
            info.isTaskFinished = rsp.is_task_finished;
            info.thankyou = rsp.thank_words;

            info.isOnwer = rsp.is_pindao_owner;
            info.shareUrl = rsp.invite_url;
            info.shareDesc = rsp.invite_words;
            info.onwer = rsp.pindao_owner_info;

            // The parse time is used so that a detail stays valid for the rest of the calendar day
            // on which it was fetched.
            info.expiredDate = System.currentTimeMillis();

            // taskList stays null when the response list is null or empty. Otherwise it holds only
            // the items that converted to non-null, so it can still end up empty.
            if (rsp.task_list != null) {
                if (rsp.task_list.size() > 0) {
                    info.taskList = new ArrayList<>();
                    for (PindaoPKTaskItem item : rsp.task_list) {
                        PKTaskInfo taskInfo = PKTaskInfo.fromPindaoItem(item);
                        if (taskInfo != null) {
                            info.taskList.add(taskInfo);
                        }
                    }
                }
            }

            // Either summary is null when the matching response item is missing. showPKDetail then
            // skips the progress view.
            info.channelInfo = PKChannelInfo.fromItemDetail(rsp.pindao_item);
            info.pkChannelInfo = PKChannelInfo.fromItemDetail(rsp.pk_pindao_item);
            if (info.channelInfo != null) {
                info.channelId = info.channelInfo.channelId;
            }
        }
        return info;
    }
}

/*
 * Response describing a pindao under JCE tags 0 to 27: its name, type, creator, game, sharing and
 * invite details, user count and rank, the caller's level and manager flag, and an alarm clock.
 * Tags 0 to 4 are required, so writeTo always emits them and readFrom fails without them. Every
 * later tag is optional and is written only when it differs from the field's initial value. A
 * reader that starts from a fresh instance therefore gets the same value back when a tag is
 * absent. The nested struct and the rank list are decoded through shared static templates.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoInfoRsp extends JceStruct
{
    public String pindaoName = "";
    public int pindaoType = 0;
    public long creatorId = 0L;
    public String creatorNickName = "";
    public String creatorHeadUrl = "";
    public long gameId = 0L;
    public String gameName = "";
    public String introduction = "";
    public String shareUrl = "";
    public int focusFlag = 0;
    public String pindaoIcon = "";
    public int pindaoUserCount = 0;
    public int userLevel = 0;
    public int userRankIndex = 0;
    public ArrayList<TPindaoRankInfo> vRankInfoList = null;
    public String inviteCode = "";
    public String punchUnit = "";
    public int contentType = 0;
    public int showInviteCodeFlag = 0;
    /**
     * This flag defaults to true, so writeTo emits tag 19 only when it is false. When tag 19 is
     * missing, the decoder falls back to the true value passed into read.
     */
    public boolean isEnableDaliyReport = true;
    public String pindaoCreateTime = "";
    public String ownerGuideUrl = "";
    /**
     * Same rule as isEnableDaliyReport, applied to tag 22.
     */
    public boolean isPindaoManager = true;
    public long yesterdayUserIncrease = 0L;
    public TPindaoAlarmClock alarmClock = null;
    public int iPunchDigitUpperLimit = 0;
    public int isOpenUserLiveHint = 0;
    public int iPindaoUserLiveHintFlag = 0;

    public TGetPindaoInfoRsp()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        // Tags 0 to 4 are written unconditionally because readFrom marks them required. Dropping
        // any of them would make decoding of this message fail.
        output.write(this.pindaoName, 0);
        output.write(this.pindaoType, 1);
        output.write(this.creatorId, 2);
        output.write(this.creatorNickName, 3);
        output.write(this.creatorHeadUrl, 4);
        // From here on, each field is skipped when it holds its initial value: zero for numbers,
        // false-only for the true-defaulting booleans, and null for strings, lists and structs. An
        // empty string is not null, so it is still sent.
        if (this.gameId != 0L)
            output.write(this.gameId, 5);
        if (this.gameName != null)
            output.write(this.gameName, 6);
        if (this.introduction != null)
            output.write(this.introduction, 7);
        if (this.shareUrl != null)
            output.write(this.shareUrl, 8);
        if (this.focusFlag != 0)
            output.write(this.focusFlag, 9);
        if (this.pindaoIcon != null)
            output.write(this.pindaoIcon, 10);
        if (this.pindaoUserCount != 0)
            output.write(this.pindaoUserCount, 11);
        if (this.userLevel != 0)
            output.write(this.userLevel, 12);
        if (this.userRankIndex != 0)
            output.write(this.userRankIndex, 13);
        if (this.vRankInfoList != null)
            output.write(this.vRankInfoList, 14);
        if (this.inviteCode != null)
            output.write(this.inviteCode, 15);
        if (this.punchUnit != null)
            output.write(this.punchUnit, 16);
        if (this.contentType != 0)
            output.write(this.contentType, 17);
        if (this.showInviteCodeFlag != 0)
            output.write(this.showInviteCodeFlag, 18);
        if (!this.isEnableDaliyReport)
            output.write(this.isEnableDaliyReport, 19);
        if (this.pindaoCreateTime != null)
            output.write(this.pindaoCreateTime, 20);
        if (this.ownerGuideUrl != null)
            output.write(this.ownerGuideUrl, 21);
        if (!this.isPindaoManager)
            output.write(this.isPindaoManager, 22);
        if (this.yesterdayUserIncrease != 0L)
            output.write(this.yesterdayUserIncrease, 23);
        if (this.alarmClock != null)
            output.write(this.alarmClock, 24);
        if (this.iPunchDigitUpperLimit != 0)
            output.write(this.iPunchDigitUpperLimit, 25);
        if (this.isOpenUserLiveHint != 0)
            output.write(this.isOpenUserLiveHint, 26);
        if (this.iPindaoUserLiveHintFlag != 0)
            output.write(this.iPindaoUserLiveHintFlag, 27);
    }

    /**
     * Static templates shared by all instances and created lazily on the first readFrom.
     */
    static ArrayList<TPindaoRankInfo> cache_vRankInfoList;
    static TPindaoAlarmClock cache_alarmClock;

    public void readFrom(JceInputStream input)
    {
        // Tags are read with the same numbers and in the same ascending order as writeTo. A tag
        // number changed on only one side would put values into the wrong fields.
        this.pindaoName = input.readString(0, true);
        this.pindaoType = input.read(this.pindaoType, 1, true);
        this.creatorId = input.read(this.creatorId, 2, true);
        this.creatorNickName = input.readString(3, true);
        this.creatorHeadUrl = input.readString(4, true);
        this.gameId = input.read(this.gameId, 5, false);
        this.gameName = input.readString(6, false);
        this.introduction = input.readString(7, false);
        this.shareUrl = input.readString(8, false);
        this.focusFlag = input.read(this.focusFlag, 9, false);
        this.pindaoIcon = input.readString(10, false);
        this.pindaoUserCount = input.read(this.pindaoUserCount, 11, false);
        this.userLevel = input.read(this.userLevel, 12, false);
        this.userRankIndex = input.read(this.userRankIndex, 13, false);
        // The list template holds one placeholder TPindaoRankInfo. It tells the decoder which
        // element type to build for each entry of tag 14.
        if (cache_vRankInfoList == null)
        {
            cache_vRankInfoList = new ArrayList();
            TPindaoRankInfo rankInfo = new TPindaoRankInfo();
            cache_vRankInfoList.add(rankInfo);
        }
        this.vRankInfoList = ((ArrayList)input.read(cache_vRankInfoList, 14, false));
        this.inviteCode = input.readString(15, false);
        this.punchUnit = input.readString(16, false);
        this.contentType = input.read(this.contentType, 17, false);
        this.showInviteCodeFlag = input.read(this.showInviteCodeFlag, 18, false);
        // The current field is passed as the fallback, so an absent tag 19 leaves
        // isEnableDaliyReport at true on a fresh instance. This mirrors writeTo skipping the value
        // when it is true.
        this.isEnableDaliyReport = input.read(this.isEnableDaliyReport, 19, false);
        this.pindaoCreateTime = input.readString(20, false);
        this.ownerGuideUrl = input.readString(21, false);
        this.isPindaoManager = input.read(this.isPindaoManager, 22, false);
        this.yesterdayUserIncrease = input.read(this.yesterdayUserIncrease, 23, false);
        if (cache_alarmClock == null)
            cache_alarmClock = new TPindaoAlarmClock();
        this.alarmClock = ((TPindaoAlarmClock)input.read(cache_alarmClock, 24, false));
        this.iPunchDigitUpperLimit = input.read(this.iPunchDigitUpperLimit, 25, false);
        this.isOpenUserLiveHint = input.read(this.isOpenUserLiveHint, 26, false);
        this.iPindaoUserLiveHintFlag = input.read(this.iPindaoUserLiveHintFlag, 27, false);
    }
}

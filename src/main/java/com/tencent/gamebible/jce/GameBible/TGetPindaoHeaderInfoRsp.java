/*
 * Response describing one pindao's header with 22 fields: ids, strings, int counters and flags,
 * and a String-to-String map. The fields are tagged 0 to 21 in the same order they are declared.
 * Every tag is optional: writeTo drops null strings, a null map and any number equal to 0, and
 * readFrom reads each tag back in ascending order, defaulting numbers to the field's current
 * value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TGetPindaoHeaderInfoRsp extends JceStruct {
    /**
     * A template map with one String key and String value, created on the first readFrom and
     * shared by all instances, so the decoder reads tag 20 as a String-to-String map.
     */
    static Map<String, String> cache_extraInfos;
    public long pindaoId = 0;
    public String name = "";
    public String subtract = "";
    public String icon = "";
    public String backgroundPic = "";
    public int contentType = 0;
    public int memberNum = 0;
    public long creatorUid = 0;
    public String creatorNickName = "";
    public int mermberStatus = 0;
    public String tips = "";
    public long gameId = 0;
    public int alreadySignUp = 0;
    public int contSignDays = 0;
    public int currentLevel = 0;
    public int curScore2NextLevelPercent = 0;
    public int managerFlag = 0;
    public int ranking = 0;
    public String punchUnit = "";
    public String honor = "";
    public Map<String, String> extraInfos = null;
    public int iPunchDigitUpperLimit = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        // Zero ids and counters are never sent. For example, a memberNum of 0 skips tag 6, and
        // read(this.memberNum, 6, false) on a new object then returns 0, so the value still
        // round-trips.
        if (this.pindaoId != 0) {
            jceOutputStream.write(this.pindaoId, 0);
        }
        // Only null strings are skipped; an empty string is still written at its tag.
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        if (this.subtract != null) {
            jceOutputStream.write(this.subtract, 2);
        }
        if (this.icon != null) {
            jceOutputStream.write(this.icon, 3);
        }
        if (this.backgroundPic != null) {
            jceOutputStream.write(this.backgroundPic, 4);
        }
        if (this.contentType != 0) {
            jceOutputStream.write(this.contentType, 5);
        }
        if (this.memberNum != 0) {
            jceOutputStream.write(this.memberNum, 6);
        }
        if (this.creatorUid != 0) {
            jceOutputStream.write(this.creatorUid, 7);
        }
        if (this.creatorNickName != null) {
            jceOutputStream.write(this.creatorNickName, 8);
        }
        if (this.mermberStatus != 0) {
            jceOutputStream.write(this.mermberStatus, 9);
        }
        if (this.tips != null) {
            jceOutputStream.write(this.tips, 10);
        }
        if (this.gameId != 0) {
            jceOutputStream.write(this.gameId, 11);
        }
        if (this.alreadySignUp != 0) {
            jceOutputStream.write(this.alreadySignUp, 12);
        }
        if (this.contSignDays != 0) {
            jceOutputStream.write(this.contSignDays, 13);
        }
        if (this.currentLevel != 0) {
            jceOutputStream.write(this.currentLevel, 14);
        }
        if (this.curScore2NextLevelPercent != 0) {
            jceOutputStream.write(this.curScore2NextLevelPercent, 15);
        }
        if (this.managerFlag != 0) {
            jceOutputStream.write(this.managerFlag, 16);
        }
        if (this.ranking != 0) {
            jceOutputStream.write(this.ranking, 17);
        }
        if (this.punchUnit != null) {
            jceOutputStream.write(this.punchUnit, 18);
        }
        if (this.honor != null) {
            jceOutputStream.write(this.honor, 19);
        }
        // A null map is omitted, but an empty map is written.
        if (this.extraInfos != null) {
            jceOutputStream.write(this.extraInfos, 20);
        }
        // Tag 21 is the highest and is written last, after the map; readFrom reads it last too.
        if (this.iPunchDigitUpperLimit != 0) {
            jceOutputStream.write(this.iPunchDigitUpperLimit, 21);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Here pindaoId is optional (false), unlike in the request, so a response without tag 0
        // still decodes.
        this.pindaoId = jceInputStream.read(this.pindaoId, 0, false);
        this.name = jceInputStream.readString(1, false);
        this.subtract = jceInputStream.readString(2, false);
        this.icon = jceInputStream.readString(3, false);
        this.backgroundPic = jceInputStream.readString(4, false);
        this.contentType = jceInputStream.read(this.contentType, 5, false);
        // The default is the field itself, so reuse needs care. If an object already holding
        // memberNum 5 is decoded from a stream without tag 6, memberNum stays 5. A fresh object is
        // needed to get zeros for missing tags.
        this.memberNum = jceInputStream.read(this.memberNum, 6, false);
        this.creatorUid = jceInputStream.read(this.creatorUid, 7, false);
        this.creatorNickName = jceInputStream.readString(8, false);
        this.mermberStatus = jceInputStream.read(this.mermberStatus, 9, false);
        this.tips = jceInputStream.readString(10, false);
        this.gameId = jceInputStream.read(this.gameId, 11, false);
        this.alreadySignUp = jceInputStream.read(this.alreadySignUp, 12, false);
        this.contSignDays = jceInputStream.read(this.contSignDays, 13, false);
        this.currentLevel = jceInputStream.read(this.currentLevel, 14, false);
        this.curScore2NextLevelPercent = jceInputStream.read(this.curScore2NextLevelPercent, 15, false);
        this.managerFlag = jceInputStream.read(this.managerFlag, 16, false);
        this.ranking = jceInputStream.read(this.ranking, 17, false);
        this.punchUnit = jceInputStream.readString(18, false);
        this.honor = jceInputStream.readString(19, false);
        // The template must exist before the map read, because the decoder takes the key and value
        // types from its single entry.
        if (cache_extraInfos == null) {
            cache_extraInfos = new HashMap();
            cache_extraInfos.put("", "");
        }
        this.extraInfos = (Map) jceInputStream.read(cache_extraInfos, 20, false);
        this.iPunchDigitUpperLimit = jceInputStream.read(this.iPunchDigitUpperLimit, 21, false);
    }
}

/*
 * Converts the full description of a pindao to and from JCE across tags 0 to 20, written and read
 * in ascending order. Tags 0 to 2 (sName, sSubtract, sIcon) are required strings. Every other
 * field is optional and is skipped on write when it is 0 or null. writeTo and readFrom must use
 * the same tag for each field, so a new field needs a matching tag on both sides.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoBaseInfo extends JceStruct {
    public String sName = "";
    public String sSubtract = "";
    public String sIcon = "";
    public long lGameId = 0;
    public String sGameName = "";
    public int iContentType = 0;
    public int iType = 0;
    public String sBackgroupPic = "";
    public String sTag = "";
    public String sJumpUrl = "";
    public int iStatus = 0;
    public long lPindaoId = 0;
    public int iNewTopicCount = 0;
    public String sRecommendStatement = "";
    public long iAuthorId = 0;
    public int iOfficialFlag = 0;
    public int iPindaoActionCount = 0;
    public int send_type = 0;
    public String sPunchUnit = "";
    public String sMakeFriendsNote = "";
    public int iPunchDigitUpperLimit = 0;

    public void writeTo(JceOutputStream _os) {
        // These three strings are written without a null check because readFrom reads tags 0 to 2
        // as required, and a missing one makes decoding fail.
        _os.write(this.sName, 0);
        _os.write(this.sSubtract, 1);
        _os.write(this.sIcon, 2);
        // Optional numbers are dropped when 0 and optional strings only when null, so the ""
        // defaults are still emitted. A fresh object writes tags 0, 1, 2, 4, 7, 8, 9, 13, 18 and
        // 19, but none of the numeric tags 3, 5, 6, 10, 11, 12, 14, 15, 16, 17 or 20.
        if (this.lGameId != 0) {
            _os.write(this.lGameId, 3);
        }
        if (this.sGameName != null) {
            _os.write(this.sGameName, 4);
        }
        if (this.iContentType != 0) {
            _os.write(this.iContentType, 5);
        }
        if (this.iType != 0) {
            _os.write(this.iType, 6);
        }
        if (this.sBackgroupPic != null) {
            _os.write(this.sBackgroupPic, 7);
        }
        if (this.sTag != null) {
            _os.write(this.sTag, 8);
        }
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 9);
        }
        if (this.iStatus != 0) {
            _os.write(this.iStatus, 10);
        }
        if (this.lPindaoId != 0) {
            _os.write(this.lPindaoId, 11);
        }
        if (this.iNewTopicCount != 0) {
            _os.write(this.iNewTopicCount, 12);
        }
        if (this.sRecommendStatement != null) {
            _os.write(this.sRecommendStatement, 13);
        }
        // iAuthorId is a long on tag 14, so it goes through the long overloads of write and read.
        if (this.iAuthorId != 0) {
            _os.write(this.iAuthorId, 14);
        }
        if (this.iOfficialFlag != 0) {
            _os.write(this.iOfficialFlag, 15);
        }
        if (this.iPindaoActionCount != 0) {
            _os.write(this.iPindaoActionCount, 16);
        }
        if (this.send_type != 0) {
            _os.write(this.send_type, 17);
        }
        if (this.sPunchUnit != null) {
            _os.write(this.sPunchUnit, 18);
        }
        if (this.sMakeFriendsNote != null) {
            _os.write(this.sMakeFriendsNote, 19);
        }
        if (this.iPunchDigitUpperLimit != 0) {
            _os.write(this.iPunchDigitUpperLimit, 20);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, true);
        this.sSubtract = _is.readString(1, true);
        this.sIcon = _is.readString(2, true);
        // Each optional numeric read passes the field's current value as the default, so an absent
        // tag leaves that field as it was before the call.
        this.lGameId = _is.read(this.lGameId, 3, false);
        this.sGameName = _is.readString(4, false);
        this.iContentType = _is.read(this.iContentType, 5, false);
        this.iType = _is.read(this.iType, 6, false);
        this.sBackgroupPic = _is.readString(7, false);
        this.sTag = _is.readString(8, false);
        this.sJumpUrl = _is.readString(9, false);
        this.iStatus = _is.read(this.iStatus, 10, false);
        this.lPindaoId = _is.read(this.lPindaoId, 11, false);
        this.iNewTopicCount = _is.read(this.iNewTopicCount, 12, false);
        this.sRecommendStatement = _is.readString(13, false);
        this.iAuthorId = _is.read(this.iAuthorId, 14, false);
        this.iOfficialFlag = _is.read(this.iOfficialFlag, 15, false);
        this.iPindaoActionCount = _is.read(this.iPindaoActionCount, 16, false);
        this.send_type = _is.read(this.send_type, 17, false);
        this.sPunchUnit = _is.readString(18, false);
        this.sMakeFriendsNote = _is.readString(19, false);
        this.iPunchDigitUpperLimit = _is.read(this.iPunchDigitUpperLimit, 20, false);
    }
}

/*
 * Converts a short pindao summary to and from JCE on tags 0 to 13. pindaoId, pindaoName and
 * pindaoICon on tags 0 to 2 are required; the labels, counters and game fields after them are
 * optional. writeTo and readFrom walk the tags in the same order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoBriefInfo extends JceStruct {
    public String gameName = "";
    public long gameId = 0;
    public int iContentType = 0;
    public int joinFlag = 0;
    public String newestContent = "";
    public String pindaoICon = "";
    public String pindaoLable = "";
    public long pindaoId = 0;
    public String pindaoName = "";
    public long pindaoCreatorId = 0;
    public int pindaoTopicCount = 0;
    public int pindaoUserCount = 0;
    public String recommendStatement = "";
    public int updateContentNum = 0;

    public void writeTo(JceOutputStream _os) {
        // The three required fields are emitted without checks because readFrom reads them with
        // the required flag, and leaving any one out makes decoding fail.
        _os.write(this.pindaoId, 0);
        _os.write(this.pindaoName, 1);
        _os.write(this.pindaoICon, 2);
        // Optional strings are skipped only when null and optional numbers only when 0. With the
        // defaults, tags 3, 4, 6 and 13 are written as empty strings, while tags 5 and 7 to 12 are
        // left out.
        if (this.pindaoLable != null) {
            _os.write(this.pindaoLable, 3);
        }
        if (this.recommendStatement != null) {
            _os.write(this.recommendStatement, 4);
        }
        if (this.updateContentNum != 0) {
            _os.write(this.updateContentNum, 5);
        }
        if (this.newestContent != null) {
            _os.write(this.newestContent, 6);
        }
        if (this.pindaoCreatorId != 0) {
            _os.write(this.pindaoCreatorId, 7);
        }
        if (this.pindaoUserCount != 0) {
            _os.write(this.pindaoUserCount, 8);
        }
        if (this.pindaoTopicCount != 0) {
            _os.write(this.pindaoTopicCount, 9);
        }
        if (this.joinFlag != 0) {
            _os.write(this.joinFlag, 10);
        }
        if (this.iContentType != 0) {
            _os.write(this.iContentType, 11);
        }
        if (this.gameId != 0) {
            _os.write(this.gameId, 12);
        }
        if (this.gameName != null) {
            _os.write(this.gameName, 13);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.pindaoId = _is.read(this.pindaoId, 0, true);
        this.pindaoName = _is.readString(1, true);
        this.pindaoICon = _is.readString(2, true);
        this.pindaoLable = _is.readString(3, false);
        this.recommendStatement = _is.readString(4, false);
        // A missing optional number falls back to the value the field held before readFrom, which
        // is 0 on a fresh object.
        this.updateContentNum = _is.read(this.updateContentNum, 5, false);
        this.newestContent = _is.readString(6, false);
        this.pindaoCreatorId = _is.read(this.pindaoCreatorId, 7, false);
        this.pindaoUserCount = _is.read(this.pindaoUserCount, 8, false);
        this.pindaoTopicCount = _is.read(this.pindaoTopicCount, 9, false);
        this.joinFlag = _is.read(this.joinFlag, 10, false);
        this.iContentType = _is.read(this.iContentType, 11, false);
        this.gameId = _is.read(this.gameId, 12, false);
        this.gameName = _is.readString(13, false);
    }
}

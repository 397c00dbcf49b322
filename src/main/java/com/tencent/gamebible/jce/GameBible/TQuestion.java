/*
 * Describes one quiz question: id, text, picture URLs, answer choices, game id and sPindaoId as
 * required JCE tags 0 to 5, followed by bank type, publish time, sPindaoIcon, sPindaoName and
 * sGameName as optional tags 6 to 10. writeTo and readFrom walk the tags in the same ascending
 * order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 题目信息
 */
public final class TQuestion extends JceStruct {

    public int iQuestionId = 0;
    public String sText = "";
    public ArrayList<String> vecPicUrl = null;
    public TChoices choices = null;
    public long lGameId = 0L;
    public String sPindaoId = "";
    /**
     * 题库类型
     */
    public int iQuestionBankType = 0;
    /**
     * 出题时间
     */
    public long lPublishTime = 0L;
    /**
     * 吧群icon
     */
    public String sPindaoIcon = "";
    /**
     * 吧群名称
     */
    public String sPindaoName = "";
    /**
     * 游戏名称
     */
    public String sGameName = "";

    public TQuestion() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(iQuestionId, 0);
        jceoutputstream.write(sText, 1);
        // vecPicUrl and choices are written without a null check and read as required, so both are
        // expected to be set before writeTo is called.
        jceoutputstream.write(vecPicUrl, 2);
        jceoutputstream.write(choices, 3);
        jceoutputstream.write(lGameId, 4);
        jceoutputstream.write(sPindaoId, 5);
        // Optional tags start here: zero numbers and null strings are skipped, and readFrom reads
        // tags 6 to 10 as optional to match.
        if (iQuestionBankType != 0) {
            jceoutputstream.write(iQuestionBankType, 6);
        }
        if (lPublishTime != 0L) {
            jceoutputstream.write(lPublishTime, 7);
        }

        if (sPindaoIcon != null) {
            jceoutputstream.write(sPindaoIcon, 8);
        }
        if (sPindaoName != null) {
            jceoutputstream.write(sPindaoName, 9);
        }
        if (sGameName != null) {
            jceoutputstream.write(sGameName, 10);
        }
    }

    /**
     * Static templates, shared by all instances and created on the first decode, that give the
     * stream the list element type and the nested struct type.
     */
    static ArrayList<String> cache_vecPicUrl;
    static TChoices cache_choices;

    public void readFrom(JceInputStream jceinputstream) {
        iQuestionId = jceinputstream.read(iQuestionId, 0, true);
        sText = jceinputstream.readString(1, true);
        if (cache_vecPicUrl == null) {
            cache_vecPicUrl = new ArrayList();
            java.lang.String temp = "";
            cache_vecPicUrl.add(temp);
        }
        vecPicUrl = (ArrayList<String>) jceinputstream.read(cache_vecPicUrl, 2, true);
        if (cache_choices == null) {
            cache_choices = new TChoices();
        }
        choices = (com.tencent.gamebible.jce.GameBible.TChoices) jceinputstream.read(cache_choices, 3, true);
        lGameId = jceinputstream.read(lGameId, 4, true);
        sPindaoId = jceinputstream.readString(5, true);
        iQuestionBankType = jceinputstream.read(iQuestionBankType, 6, false);
        lPublishTime = jceinputstream.read(lPublishTime, 7, false);
        sPindaoIcon = jceinputstream.readString(8, false);
        sPindaoName = jceinputstream.readString(9, false);
        sGameName = jceinputstream.readString(10, false);
    }
}

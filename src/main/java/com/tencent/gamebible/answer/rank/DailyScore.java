/*
 * Holds one day's answer result (that day's score, the running total after it, and the date
 * string), copied field by field from a TQAUserOnedayResult by fromJce.
 */
package com.tencent.gamebible.answer.rank;

import com.tencent.gamebible.jce.GameBible.TQAUserOnedayResult;

/**
 * 每日得分，单日答题的结果
 */
public class DailyScore {

    public int oneDayScore;

    public int totalScore;

    public String date;

    // ========== 工厂方法 ==========

    public static DailyScore fromJce(TQAUserOnedayResult jce) {
        DailyScore item = new DailyScore();
        item.oneDayScore = jce.oneDayScore;
        item.totalScore = jce.totalScore;
        item.date = jce.date;
        return item;
    }
}

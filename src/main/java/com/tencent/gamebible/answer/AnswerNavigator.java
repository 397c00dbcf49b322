/*
 * Entry points into the daily quiz. checkAndStart shows the caller's loading indicator when it has
 * one and asks the server whether the quiz is already done. CheckAnswerCallback then opens either
 * the result screen or the quiz home screen.
 */
package com.tencent.gamebible.answer;

import android.content.Context;
import android.content.Intent;

import com.tencent.gamebible.app.base.CommonControlActivity;

import java.util.ArrayList;

public class AnswerNavigator {
    /** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
    static final AnswerRequest statusRequest = new AnswerRequest();

    static void startDailyAnswer(Context context) {
        Intent intent = new Intent(context, DailyAnswerActivity.class);
        context.startActivity(intent);
    }

    /**
     * The cover image URL and rule lines travel as extras under "activity_cover" and "rules", so
     * the home screen must read these same keys.
     */
    static void startAnswerHome(Context context, String url, ArrayList<String> rules) {
        Intent intent = new Intent(context, AnswerHomeActivtiy.class)
                .putExtra("activity_cover", url)
                .putExtra("rules", rules);
        context.startActivity(intent);
    }

    public static void checkAndStart(Context context, int mode) {
        if (context instanceof CommonControlActivity) {
            ((CommonControlActivity) context).showLoading();
        }
        // Loading is dismissed in CheckAnswerCallback under the same instanceof check, on both
        // success and error.
        statusRequest.checkQuizStatus(new CheckAnswerCallback(null, context));
    }
}

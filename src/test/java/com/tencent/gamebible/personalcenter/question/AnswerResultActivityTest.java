/*
 * Exercises the quiz result screen under Robolectric against the shared test server, where 5003
 * gives the day's summary and 5007 the wrong questions. The activity is built with a date extra,
 * and the test polls the main looper until both replies show on screen, since they may be answered
 * in either order. The first test then checks the extras on the intent that the share click
 * starts. The second lays the window out at 480x800 and taps the drawer handle with raw touch
 * events.
 */
package com.tencent.gamebible.personalcenter.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamebible.jce.GameBible.TChoices;
import com.tencent.gamebible.jce.GameBible.TGetQASummarizePageRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserWrongQuestionRsp;
import com.tencent.gamebible.jce.GameBible.TQuestion;
import com.tencent.gamebible.share.share.ShareActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Quiz results: the day's summary (5003) shows score, total and rank, the wrong answers (5007) fill
 * the wrong-answer book, and sharing the score hands the server's link, title and text to the share
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerResultActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void keepTheAppContext() {
        // Runs before each test so AppContext holds the current Robolectric application, which
        // Robolectric creates anew for every test.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theDaysResultsAndWrongAnswersShowAndTheScoreIsShared() throws Exception {
        TGetQASummarizePageRsp summary = new TGetQASummarizePageRsp();
        // Distinct values: score 80, total 500 and rank 7. The share fields are checked later on
        // the outgoing intent.
        summary.score = 80;
        summary.totalScore = 500;
        summary.ranking = 7;
        summary.comment = "Well done";
        summary.shareUrl = "http://share/7";
        summary.shareTitle = "I scored 80";
        summary.shareDesc = "Daily quiz";
        server.register(5003, summary);
        // An empty picture list, an empty choice map and a channel id string are set instead of
        // leaving them null.
        TQuestion wrong = new TQuestion();
        wrong.iQuestionId = 9;
        wrong.sText = "Which map?";
        wrong.vecPicUrl = new ArrayList<String>();
        wrong.choices = new TChoices();
        wrong.choices.mapItem = new HashMap<String, String>();
        wrong.sPindaoId = "0";
        TGetUserWrongQuestionRsp wrongs = new TGetUserWrongQuestionRsp();
        wrongs.vecData = new ArrayList<TQuestion>();
        wrongs.vecData.add(wrong);
        server.register(5007, wrongs);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerResultActivity.class)
                .putExtra("date", "2026-12-14");
        AnswerResultActivity activity = Robolectric.buildActivity(AnswerResultActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        // Per the asserts below, R.id.gc holds the score and R.id.gl the rank.
        android.widget.TextView score = (android.widget.TextView) activity.findViewById(com.tencent.gamebible.R.id.gc);
        android.widget.TextView rank = (android.widget.TextView) activity.findViewById(com.tencent.gamebible.R.id.gl);
        // the summary (5003) and the wrong answers (5007) come back in either order
        while ((activity.shareTitle == null || activity.questions.size() != 1 || activity.adapter.getItemCount() != 1
                || !"80".contentEquals(score.getText())
                || !"7".contentEquals(rank.getText())) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Asserted again after the loop, because the loop also ends at the 30 s deadline.
        assertEquals(1, activity.questions.size());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("80", score.getText().toString());
        assertEquals("7", rank.getText().toString());

        // The click only records the started intent, which is taken from the shadow's queue next.
        activity.findViewById(com.tencent.gamebible.R.id.go).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://share/7", share.getStringExtra("ShareActivity_SHARE_TARGET_URL"));
        assertEquals("I scored 80", share.getStringExtra("ShareActivity_SHARE_TITLE"));
        assertEquals("Daily quiz", share.getStringExtra("ShareActivity_SHARE_DESCRIPT"));
    }

    /** The wrong-answer drawer's handle shows its word in the window, and a tap on it opens the drawer. */
    @Test
    public void aTapOnTheDrawersHandleOpensTheWrongAnswers() throws Exception {
        // Only 5007 is registered in this test; the loop waits for answerDrawer to be set.
        TQuestion wrong = new TQuestion();
        wrong.sText = "Which map?";
        wrong.vecPicUrl = new ArrayList<String>();
        wrong.choices = new TChoices();
        wrong.choices.mapItem = new HashMap<String, String>();
        wrong.sPindaoId = "0";
        TGetUserWrongQuestionRsp wrongs = new TGetUserWrongQuestionRsp();
        wrongs.vecData = new ArrayList<TQuestion>();
        wrongs.vecData.add(wrong);
        server.register(5007, wrongs);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerResultActivity.class).putExtra("date", "2026-12-14");
        AnswerResultActivity activity = Robolectric.buildActivity(AnswerResultActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        while (activity.answerDrawer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // An exact 480x800 layout gives the handle a real position and height.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View handle = activity.answerDrawer.getHandle();
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        assertEquals("Pull for more", activity.drawerHintText.getText().toString());
        // The handle must have a height and must end within the 800 px window.
        assertTrue(handle.getHeight() > 0 && at[1] + handle.getHeight() <= 800);

        // The touch point is 10 px in from the handle's left edge and halfway down, so it falls on
        // the handle.
        float x = at[0] + 10, y = at[1] + handle.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point make a tap. Two seconds of looper
        // time then let the drawer finish opening.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(activity.answerDrawer.isOpened());
    }
}

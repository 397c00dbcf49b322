/*
 * Tests the daily quiz home screen under Robolectric, with one test server started per class whose
 * address reaches the app through a system property. The first method registers a not-done reply
 * for command 5008 and calls AnswerNavigator.checkAndStart. It polls the main looper until an
 * activity start appears, builds the screen from that intent, checks its labels and rules, and
 * then checks that tapping Start launches the quiz. The second method builds the screen directly
 * from an intent holding the rules and toggles the rule panel open and shut.
 */
package com.tencent.gamebible.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.jce.GameBible.TCheckIfUserDoQuiaRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The daily quiz entry: a quiz not yet done today (5008) opens the quiz home with its rules and its
 * start, score and rank buttons. (Apart from DailyQuizTest, whose server must keep 5008 unanswered.)
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the quiz check first: a screen opened before it keeps its reply from arriving
public class AnswerHomeActivtiyTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    /**
     * Runs before each method because Robolectric gives every test a fresh Application, and
     * AppContext must point at the live one.
     */
    @Before
    public void keepTheAppContext() {
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aQuizNotYetDoneOpensTheQuizHomeWithItsButtons() throws Exception {
        TCheckIfUserDoQuiaRsp notDone = new TCheckIfUserDoQuiaRsp();
        // A false bRet is the not-yet-done case, the one that leads to the quiz home rather than
        // elsewhere.
        notDone.bRet = false;
        notDone.vecRule = new ArrayList<String>();
        notDone.vecRule.add("one a day");
        notDone.vecRule.add("ten points each");
        server.register(5008, notDone);

        android.app.Application app = RuntimeEnvironment.getApplication();
        AnswerNavigator.checkAndStart(app, 0);
        Intent home = null;
        long deadline = System.currentTimeMillis() + 30000;
        // The reply arrives from the server off the main thread, so each pass idles the looper,
        // sleeps briefly and checks for a start; after 30 s with no start, home is still null.
        while (home == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            home = shadowOf(app).getNextStartedActivity();
        }
        AnswerHomeActivtiy activity = Robolectric.buildActivity(AnswerHomeActivtiy.class, home).setup().get();
        assertEquals("Start", activity.btnStartAnwser.getText().toString());
        assertEquals("My score", activity.btnMyScore.getText().toString());
        assertEquals("Rank", activity.btnRank.getText().toString());
        // The check uses contains, so the test does not depend on how the rules are joined or
        // numbered in txtRule.
        assertTrue(activity.txtRule.getText().toString().contains("ten points each"));

        // Start opens the quiz
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tap is dispatched as real down and up touch events, and Finger.tap idles another
        // second so the click's start is recorded before it is read.
        Finger.tap(activity.getWindow().getDecorView(), activity.btnStartAnwser);
        assertEquals(DailyAnswerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rule button opens the rules and closes them again, which brings the buttons back. */
    @Test
    public void theRulesOpenAndClose() throws Exception {
        // as AnswerNavigator.startAnswerHome opens it (calling it here would tie its static request to this test)
        Intent home = new Intent(RuntimeEnvironment.getApplication(), AnswerHomeActivtiy.class)
                .putStringArrayListExtra("rules", new ArrayList<String>(Arrays.asList("one a day")));
        AnswerHomeActivtiy activity = Robolectric.buildActivity(AnswerHomeActivtiy.class, home).setup().get();
        View panel = (View) activity.btnRule.getParent();

        // Opening the rules fades the buttons to alpha 0 while the rule button stays wholly inside
        // its parent panel.
        activity.btnRule.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A delta of 0 makes the float comparison exact.
        assertEquals(0, activity.btnStartAnwser.getAlpha(), 0);
        assertTrue(activity.txtRule.isShown());
        assertTrue(activity.btnRule.getY() >= 0 && activity.btnRule.getY() + activity.btnRule.getHeight() <= panel.getHeight());

        // Closing returns alpha to 1 and puts the rule button back at the panel's bottom to within
        // 1 px; for a 300 px panel and a 40 px button, getY must be about 260.
        activity.btnRule.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, activity.btnStartAnwser.getAlpha(), 0);
        assertEquals(panel.getHeight(), activity.btnRule.getY() + activity.btnRule.getHeight(), 1);
    }
}

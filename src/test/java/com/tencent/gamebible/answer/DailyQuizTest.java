package com.tencent.gamebible.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TextOnItsBackgroundTest;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TCheckIfUserDoQuiaRsp;
import com.tencent.gamebible.jce.GameBible.TChoices;
import com.tencent.gamebible.jce.GameBible.TGetQuestionsRsp;
import com.tencent.gamebible.jce.GameBible.TQuestion;
import com.tencent.gamebible.jce.GameBible.TSubmitAnswerRsp;
import com.tencent.gamebible.personalcenter.question.AnswerResultActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The daily quiz: the answer screen loads today's questions (5005), a tapped choice is sent (5006)
 * and scored, and the last answer opens the results; a question left until the timer ends goes as a
 * timeout; the once-a-day check (5008) and the timer.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {
    private static WnsTestServer server;

    // held: RequestManager hands the request a weak listener
    private final AnswerRequest request = new AnswerRequest();
    private final List<Object> results = new ArrayList<Object>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void keepTheAppContext() {
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        // the reporter reads the display once, now, while this Application is live: else the app's start
        // request (cmd 1), answered after the first (short) method ended, sets it up from the torn-down one,
        // it fails for the JVM, and every later report crashes its pool thread, which finishes the quiz screen
        unnamed.AccessReportManager.getAccessReportAgent();
    }

    @Test
    public void aTappedChoiceIsScoredAndTheLastAnswerOpensTheResults() throws Exception {
        registerOneQuestion(20);
        TSubmitAnswerRsp scored = new TSubmitAnswerRsp();
        scored.iResult = 0;
        scored.iScore = 10;
        server.register(5006, scored);

        DailyAnswerActivity activity = Robolectric.buildActivity(DailyAnswerActivity.class).setup().get();
        QuestionView questionView = firstQuestion(activity);
        ChoiceListView choices = questionView.choiceView;
        assertEquals(2, choices.getChildCount());
        // choices in key order, whatever order the map gives
        assertEquals("A", ((TextView) choices.getChildAt(0).findViewById(R.id.a4z)).getText().toString());
        assertEquals("20", ((TextView) activity.findViewById(R.id.ud)).getText().toString().replaceAll("\\D", ""));

        choices.getChildAt(0).performClick();
        DailyAnswerFragment fragment = (DailyAnswerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        long deadline = System.currentTimeMillis() + 30000;
        while (fragment.questionNo == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, fragment.questionNo);
        assertEquals("+10", choices.scorePopup.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("2026-12-15", results.getStringExtra("date"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Three questions, the first answered right, the second wrong: each question's choices are drawn
     * alike, in the look an answered choice is restored to (a neutral background, apart from right and
     * wrong), fresh rows and reused ones. The countdown reads on what is behind it, in either colour,
     * and so does the +score on the right answer.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void eachNewQuestionShowsItsChoicesAlikeInTheNormalLook() throws Exception {
        TGetQuestionsRsp questions = new TGetQuestionsRsp();
        questions.vecData = new ArrayList<TQuestion>();
        for (int id = 31; id <= 33; id++) {
            TQuestion question = new TQuestion();
            question.iQuestionId = id;
            question.sText = "Question " + id;
            question.vecPicUrl = new ArrayList<String>();
            question.choices = new TChoices();
            question.choices.mapItem = new HashMap<String, String>();
            question.choices.mapItem.put("A", "first");
            question.choices.mapItem.put("B", "second");
            question.choices.mapItem.put("C", "third");
            questions.vecData.add(question);
        }
        questions.sDate = "2026-12-16";
        questions.iAnswerTime = 20;
        server.register(5005, questions);

        DailyAnswerActivity activity = Robolectric.buildActivity(DailyAnswerActivity.class).setup().get();
        QuestionView questionView = firstQuestion(activity);
        ChoiceListView choices = questionView.choiceView;
        // the choices' slide-in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> fresh = looks(choices);
        TextView countDown = (TextView) activity.findViewById(R.id.ud);
        int behindCountDown = background(countDown);
        TextOnItsBackgroundTest.assertReads(countDown, behindCountDown);

        int right = answer(choices, 0, 0);
        TextOnItsBackgroundTest.assertReads(choices.scorePopup, right);
        List<String> second = looks(choices);
        // the choice answered on question 1, restored
        String normal = second.get(0);
        int background = background(choices.getChildAt(0));
        int wrong = answer(choices, 1, 1);
        List<String> third = looks(choices);
        assertEquals("Question 33", questionView.questionContent.getText().toString());
        // under 5 s the countdown turns yellow
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertTrue(Integer.parseInt(countDown.getText().toString().replaceAll("\\D", "")) < 5);
        TextOnItsBackgroundTest.assertReads(countDown, behindCountDown);

        assertEquals(Arrays.asList(normal, normal, normal), fresh);
        assertEquals(Arrays.asList(normal, normal, normal), second);
        assertEquals(Arrays.asList(normal, normal, normal), third);
        float[] hsv = new float[3];
        Color.colorToHSV(background, hsv);
        assertTrue("a neutral background: " + normal, Color.alpha(background) == 255 && hsv[1] < 0.3f);
        assertNotEquals(right, background);
        assertNotEquals(wrong, background);
    }

    /** Taps a choice with the server's verdict, returns its background once marked, then lets the quiz move on. */
    private static int answer(ChoiceListView choices, int index, int result) throws Exception {
        TSubmitAnswerRsp verdict = new TSubmitAnswerRsp();
        verdict.iResult = result;
        verdict.iScore = result == 0 ? 10 : 0;
        server.register(5006, verdict);
        View row = choices.getChildAt(index);
        // a finger's tap at the row's middle where it shows (a touch puts the window in touch mode)
        Finger.touch(row.getRootView(), row);
        // one due task at a time: idle() runs on through the +score popup's animation, whose frames move
        // the clock, into the advance a second later
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 30000;
        while (row.findViewById(R.id.a4z).getVisibility() == View.VISIBLE && System.currentTimeMillis() < deadline) {
            if (!main.isIdle()) {
                main.runOneTask();
            } else {
                Thread.sleep(20);
            }
        }
        int marked = background(row);
        main.idleFor(Duration.ofSeconds(2));
        return marked;
    }

    /** Each row: its background as drawn, its score's text colour, its title shown (0) or not. */
    private static List<String> looks(ChoiceListView choices) {
        List<String> looks = new ArrayList<String>();
        for (int i = 0; i < choices.getChildCount(); i++) {
            View row = choices.getChildAt(i);
            looks.add(String.format("%08x %08x %d", background(row),
                    ((TextView) row.findViewById(R.id.f9)).getCurrentTextColor(), row.findViewById(R.id.a4z).getVisibility()));
        }
        return looks;
    }

    /** The colour drawn on the page at the view's corner away from its text. */
    private static int background(View view) {
        View page = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return bitmap.getPixel(at[0] + view.getWidth() - 2, at[1] + view.getHeight() - 2);
    }

    @Test
    public void aQuestionLeftUnansweredIsSentAsATimeoutAndTheQuizMovesOn() throws Exception {
        registerOneQuestion(3);
        TSubmitAnswerRsp missed = new TSubmitAnswerRsp();
        missed.iResult = 1;
        server.register(5006, missed);

        DailyAnswerActivity activity = Robolectric.buildActivity(DailyAnswerActivity.class).setup().get();
        Intent results = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (results == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            results = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(AnswerResultActivity.class.getName(), results.getComponent().getClassName());
        DailyAnswerFragment fragment = (DailyAnswerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(0, fragment.questionNo);
    }

    @Test
    public void theOnceADayCheckReportsTheServerError() throws Exception {
        request.checkQuizStatus(new ActivityRequestCallback<TCheckIfUserDoQuiaRsp>(null) {
            @Override
            protected void handleResult(int seqNo, RequestType type, TCheckIfUserDoQuiaRsp result, Object... extra) {
                results.add(result);
            }

            @Override
            protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
                results.add(errorCode);
            }
        });
        waitUntil(results, 1);
        assertEquals(WnsTestServer.NO_REPLY_REGISTERED, results.get(0));
    }

    @Test
    public void theCountdownTicksEachSecondDownToZeroAndPauseKeepsTheRest() {
        final List<Integer> ticks = new ArrayList<Integer>();
        CountDown countDown = new CountDown(3, new CountDown.CountDownListener() {
            @Override
            public void onCountDownTick(CountDown keeper, int sec, int totalSecs) {
                ticks.add(sec);
            }
        });
        countDown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        countDown.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[3]", ticks.toString());

        countDown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("[3, 2, 1, 0]", ticks.toString());
    }

    private static void registerOneQuestion(int answerTime) {
        TQuestion question = new TQuestion();
        question.iQuestionId = 7;
        question.sText = "Which hero?";
        question.vecPicUrl = new ArrayList<String>();
        question.choices = new TChoices();
        question.choices.mapItem = new HashMap<String, String>();
        question.choices.mapItem.put("B", "second");
        question.choices.mapItem.put("A", "first");
        TGetQuestionsRsp questions = new TGetQuestionsRsp();
        questions.vecData = new ArrayList<TQuestion>();
        questions.vecData.add(question);
        questions.sDate = "2026-12-15";
        questions.iAnswerTime = answerTime;
        server.register(5005, questions);
    }

    /** The quiz's question view, once its first question's choices are built. */
    private static QuestionView firstQuestion(DailyAnswerActivity activity) throws InterruptedException {
        QuestionView questionView = (QuestionView) activity.findViewById(R.id.uf);
        long deadline = System.currentTimeMillis() + 30000;
        while (questionView.choiceView == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return questionView;
    }

    private static void waitUntil(List<?> results, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, results.size());
    }
}

/*
 * Drives QuestionDetailActivity against a local WnsTestServer whose registered replies stand in
 * for the detail command 5562. Each test registers a reply, opens the screen with a question_id
 * extra, then idles the main looper in 20 ms steps for up to 30 seconds until the reply has
 * reached the screen. The tests then check the parsed fields, the buttons' intents and the follow
 * command, and the picture row after a refresh. The server is static and shared, so a later
 * register for 5562 replaces the earlier test's reply.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TGetQuestionDetailRsp;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo;
import com.tencent.gamebible.quora.publish.AnswerActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.TextImagesViewHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Question detail: the screen asks for the question (cmd 5562) and shows the asker's bar; its answer
 * button opens the answer editor.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void detailFromTheServerFillsTheScreen() throws Exception {
        // An empty content and both flags false keep this reply to just the title, the asker and
        // the answer count.
        TGetQuestionDetailRsp reply = new TGetQuestionDetailRsp();
        reply.questionInfo = new TTopicQuestionInfo();
        reply.questionInfo.title = "How to win?";
        reply.questionInfo.content = "";
        reply.askerInfo = new TBriefUserInfo();
        reply.askerInfo.uid = 42;
        reply.answerNum = 5;
        reply.answerFlag = false;
        reply.recommendFlag = false;
        server.register(5562, reply);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("question_id", 7L);
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent)
                .setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        // Both conditions are awaited: answerInfo is set once the reply is parsed, but the view
        // aas becomes visible possibly on a later main-looper pass.
        while ((activity.answerInfo == null || activity.findViewById(R.id.aas).getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(activity.answerInfo);
        assertEquals("How to win?", activity.answerInfo.title);
        // The summary is built from answerNum: 5 gives "5人回答".
        assertEquals("5人回答", activity.answerInfo.summary);
        assertEquals(42, activity.answerInfo.answer.author.uid);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aas).getVisibility());
    }

    /**
     * A logged-in user's answer button ("回答问题") opens the answer editor for the question, and the
     * follow button follows it (5551).
     */
    @Test
    public void theAnswerAndFollowButtonsActForALoggedInUser() throws Exception {
        TGetQuestionDetailRsp reply = new TGetQuestionDetailRsp();
        reply.questionInfo = new TTopicQuestionInfo();
        reply.questionInfo.title = "How to win?";
        reply.questionInfo.content = "";
        reply.askerInfo = new TBriefUserInfo();
        reply.askerInfo.uid = 42;
        reply.answerFlag = false;
        reply.recommendFlag = false;
        server.register(5562, reply);
        // Signed in before the screen opens, so the buttons act for a logged-in user rather than
        // asking for a login.
        TestAccount.signIn(1001);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("question_id", 7L);
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent)
                .setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        while ((activity.answerInfo == null || activity.findViewById(R.id.aas).getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("回答问题", ((TextView) activity.findViewById(R.id.aau)).getText().toString());
        // Robolectric records the started intent instead of opening the editor;
        // getNextStartedActivity takes it from that record.
        activity.findViewById(R.id.aat).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), next.getComponent().getClassName());
        // The question id from the opening intent (7) must travel on under the "QuestionId" extra.
        assertEquals(7L, next.getLongExtra("QuestionId", 0));

        activity.findViewById(R.id.hg).performClick();
        deadline = System.currentTimeMillis() + 30000;
        // The follow request goes out asynchronously, so the test polls the server's log of
        // received commands instead of checking once.
        while (!server.commands().contains("GameBible/5551") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.commands().contains("GameBible/5551"));
    }

    /** A question without pictures, pulled to refresh after pictures were added, shows their thumbnails. */
    @Test
    public void picturesAddedToTheQuestionShowAfterAPullToRefresh() throws Exception {
        TGetQuestionDetailRsp reply = new TGetQuestionDetailRsp();
        reply.questionInfo = new TTopicQuestionInfo();
        reply.questionInfo.title = "Which hero?";
        reply.questionInfo.content = "";
        reply.questionInfo.summary = "Pick one";
        reply.askerInfo = new TBriefUserInfo();
        reply.askerInfo.uid = 5401;
        reply.recommendFlag = false;
        server.register(5562, reply);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("question_id", 5402L);
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent)
                .setup().get();
        RecyclerView rows = activity.getRecyclerView().getInnerRecyclerView();
        // The first load must show the summary row with zero thumbnails before the refresh, so the
        // later row with one is known to come from the new reply.
        assertNotNull(waitForSummaryRow(rows, 0));

        TPicItem picture = new TPicItem();
        picture.url = "http://127.0.0.1/p5402.jpg";
        // The reply is given one picture and registered again, so the request made by the refresh
        // is answered with it.
        reply.questionInfo.pic_list = new ArrayList<TPicItem>(Collections.singletonList(picture));
        server.register(5562, reply);
        // A downward drag on the window performs the pull to refresh.
        Finger.drag(activity.getWindow().getDecorView(), 200, 700);
        TextImagesViewHolder row = waitForSummaryRow(rows, 1);
        assertEquals(1, row.imagesLayout.getChildCount());
        assertEquals(View.VISIBLE, row.imagesLayout.getVisibility());
    }

    /**
     * Returns the first attached TextImagesViewHolder whose imagesLayout has exactly the wanted
     * number of children, idling the main looper between scans; only rows currently laid out in
     * the RecyclerView are checked.
     */
    private static TextImagesViewHolder waitForSummaryRow(RecyclerView rows, int thumbnails) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // Children are scanned again on every pass because a refresh can rebind or replace the
            // row views.
            for (int i = 0; i < rows.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
                if (holder instanceof TextImagesViewHolder
                        && ((TextImagesViewHolder) holder).imagesLayout.getChildCount() == thumbnails) {
                    return (TextImagesViewHolder) holder;
                }
            }
        }
        // Null after 30 seconds, which the callers' assertions turn into a failure.
        return null;
    }
}

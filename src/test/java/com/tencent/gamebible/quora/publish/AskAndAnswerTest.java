/*
 * Drives the Q&A ask, answer and edit screens against a local WNS test server and checks what each
 * screen publishes. The server is started once per class and given canned replies per command id
 * inside each test; an instance-level listener on the shared PublishManager records every
 * successful publish. Each test builds an activity with Robolectric, clicks a button found by its
 * visible text, and then polls until the publish is recorded and the screen has reacted (finished,
 * toasted or raised an event). Polling always pumps the main looper and sleeps briefly, so replies
 * arriving from the network can be delivered.
 */
package com.tencent.gamebible.quora.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.home.gamefeed.GameInfo;
import com.tencent.gamebible.jce.GameBible.TGetHotQARsp;
import com.tencent.gamebible.jce.GameBible.TPublishGAnswerRsp;
import com.tencent.gamebible.jce.GameBible.TPublishGQuestionRsp;
import com.tencent.gamebible.jce.GameBible.TSearchQuestionInfo;
import com.tencent.gamebible.jce.GameBible.TSearchQuestionRsp;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicQAInfo;
import com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.quora.home.QAHomeActivity;
import com.tencent.gamebible.quora.home.QAHomeActivityTest;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Q&A: asking a question (similar questions 294 while the title is typed, then publish 5552 for
 * the screen's game) and answering one (5553 for the question), each closing its screen; an edited
 * question (5571) is announced under its own id.
 */
@RunWith(RobolectricTestRunner.class)
public class AskAndAnswerTest {
    /**
     * Shared by every test in the class; each test registers the replies it needs before opening
     * its screen.
     */
    private static WnsTestServer server;

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test and only
     * holds publishes made by that test.
     */
    private final List<PublishBean> published = new ArrayList<PublishBean>();
    private final PublishListener listener = new PublishListener.PublishListenerAdapter() {
        @Override
        public void onPublishSuccess(PublishBean bean) {
            published.add(bean);
        }
    };

    /**
     * The system property is set before any activity is built, so the WNS client sends its
     * requests to this local server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void listen() {
        // Re-initialised before each test so the app context refers to the application Robolectric
        // created for that test.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        PublishManager.getInstance().addListener(listener);
    }

    @After
    public void stopListening() {
        // PublishManager is a process-wide singleton; without this removal, listeners from earlier
        // tests would keep adding to their own stale lists.
        PublishManager.getInstance().removeListener(listener);
    }

    @Test
    public void aQuestionIsAskedForTheScreensGame() throws Exception {
        TSearchQuestionInfo similar = new TSearchQuestionInfo();
        similar.title = "How to win fast?";
        similar.answer_num = 3;
        TSearchQuestionRsp suggestions = new TSearchQuestionRsp();
        suggestions.itemList = new ArrayList<TSearchQuestionInfo>();
        suggestions.itemList.add(similar);
        server.register(294, suggestions);
        server.register(5552, new TPublishGQuestionRsp());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("GameId", 12L);
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        // Typing the title is what triggers the similar-question lookup (command 294) whose single
        // reply item is awaited below.
        activity.vQuestionTitle.setText("How to win");
        // The assertion expects the field to end the typed text with a question mark, so the
        // published title later carries it too.
        assertEquals("How to win?", activity.vQuestionTitle.getText().toString());
        // Polls for up to 30 s: idling the main looper runs posted callbacks, and the sleep lets
        // the network thread deliver the reply.
        long deadline = System.currentTimeMillis() + 30000;
        while (activity.suggestAdapter.getCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, activity.suggestAdapter.getCount());

        // For a new question the description layout is shown only after this step, which the next
        // assertion checks.
        button(activity, "下一步").performClick();
        assertEquals(View.VISIBLE, activity.vQuestionDesLayout.getVisibility());
        button(activity, activity.getString(com.tencent.gamebible.R.string.pu)).performClick();
        waitForPublish(() -> activity.isFinishing() && "你的提问已发布".equals(ShadowToast.getTextOfLatestToast()));
        // 12 comes from the GameId extra on the intent, showing that the question is tied to the
        // screen's game.
        assertEquals(12, published.get(0).quora.gameId);
        assertEquals("How to win?", published.get(0).quora.title);
        assertEquals("你的提问已发布", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAnswerIsSentForTheQuestion() throws Exception {
        server.register(5553, new TPublishGAnswerRsp());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                .putExtra("QuestionId", 7L);
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        activity.vRichTextEditor.getEditorView().appendText("Play more.");

        button(activity, "发布").performClick();
        waitForPublish(() -> activity.isFinishing() && "你的回答已发布".equals(ShadowToast.getTextOfLatestToast()));
        // 7 comes from the QuestionId extra, so the answer is sent for the question the screen was
        // opened with.
        assertEquals(7, published.get(0).quora.questionId);
        assertEquals("你的回答已发布", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** An answer sent to a hot question (7, 2 answers) of an open Q&A home counts on its row there. */
    @Test
    public void anAnswerCountsOnItsQuestionsRowInTheQaHome() throws Exception {
        TTopicQAInfo qa = new TTopicQAInfo();
        qa.question = new TTopicQuestionInfo();
        qa.question.question_id = 7;
        TGetHotQARsp hot = new TGetHotQARsp();
        hot.qa_list = new ArrayList<TTopicInfo>();
        hot.qa_list.add(QAHomeActivityTest.topic(6, qa));
        // The row should first show 2 answers; after the answer is published it is expected to
        // show 3.
        hot.qa_list.get(0).extra_info.review_num = 2;
        server.register(5564, hot);
        GameInfo game = new GameInfo();
        game.gameId = 19;
        // The controller is kept, not just the activity, so that both screens can be destroyed at
        // the end of the test.
        ActivityController<QAHomeActivity> home = Robolectric.buildActivity(QAHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), QAHomeActivity.class).putExtra("game_info", game)).setup();
        ListView list = ((PullToRefreshListView) home.get().findViewById(R.id.ew)).getInnerListView();
        long deadline = System.currentTimeMillis() + 30000;
        while (answers(list) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("2", answers(list));
        TPublishGAnswerRsp sent = new TPublishGAnswerRsp();
        sent.topic_info = QAHomeActivityTest.topic(7, qa);
        // Registered only after the home list has loaded, with a reply carrying a topic for
        // question 7, which the home is expected to apply to its row.
        server.register(5553, sent);
        ActivityController<AnswerActivity> answer = Robolectric.buildActivity(AnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("QuestionId", 7L)).setup();
        answer.get().vRichTextEditor.getEditorView().appendText("Play more.");
        button(answer.get(), "发布").performClick();
        // Only finishing is awaited here; this test does not depend on the toast.
        waitForPublish(() -> answer.get().isFinishing());
        assertEquals("3", answers(list));
        // Destroying both screens tears down their registrations so that later tests do not see
        // them.
        answer.destroy();
        home.destroy();
    }

    /** The answer count the Q&A home's question row shows, or null while there is none. */
    private static String answers(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView count = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.a1h);
            if (count != null)
                return count.getText().toString();
        }
        return null;
    }

    @Test
    public void anEditedQuestionIsSentUnderItsIdAndAnnounced() throws Exception {
        server.register(5571, new TPublishGQuestionRsp());
        final List<Object> announced = new ArrayList<Object>();
        EventReceiver receiver = new EventReceiver() {
            @Override
            public void onEvent(Event event) {
                announced.add(event.params[0]);
            }
        };
        // The receiver collects the first parameter of each event it receives; the test expects
        // that parameter to be the edited question.
        EventCenter.getInstance().register(receiver, "quora", 2);
        TTopicQuestionInfo question = new TTopicQuestionInfo();
        question.question_id = 77;
        question.title = "Old title?";
        question.content = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("GameId", 12L).putExtra("Question", question);
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        // With an existing question the description layout is visible at once, with no need to go
        // through the next step as when asking.
        assertEquals(View.VISIBLE, activity.vQuestionDesLayout.getVisibility());

        button(activity, activity.getString(com.tencent.gamebible.R.string.pu)).performClick();
        waitForPublish(() -> activity.isFinishing() && !announced.isEmpty());
        // Unregistered before the assertions below, so it is dropped even if one of them fails.
        EventCenter.getInstance().unregister(receiver);
        // The id and title come back unchanged from the question extra, so the event announces the
        // question under its own id.
        assertEquals(77, ((TTopicQuestionInfo) announced.get(0)).question_id);
        assertEquals("Old title?", ((TTopicQuestionInfo) announced.get(0)).title);
        assertTrue(activity.isFinishing());
    }

    /** Until the publish is heard and what the screen does after it is done. */
    private void waitForPublish(BooleanSupplier after) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while ((published.isEmpty() || !after.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, published.size());
    }

    /**
     * findViewsWithText matches views whose displayed text contains the given text, and the first
     * match is used. If nothing matches, get(0) throws IndexOutOfBoundsException and the test
     * fails there.
     */
    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}

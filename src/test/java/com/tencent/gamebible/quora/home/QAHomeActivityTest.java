/*
 * Opens QAHomeActivity against a local WnsTestServer whose registered replies stand in for the
 * home's section commands, then checks what its list shows and what taps start. Every wait idles
 * Robolectric's main looper in short steps until a condition holds or a deadline passes, because
 * replies are handled asynchronously. Rows are inspected by asking the list's adapter for fresh
 * views with getView(i, null, list), and tapped rows are checked through the intent Robolectric
 * records as started. The helper topic wraps question or answer data into posts; openFromHome
 * reaches the screen through HomeActivity's tile, open through an intent carrying a GameInfo.
 */
package com.tencent.gamebible.quora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TextOnItsBackgroundTest;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.home.gamefeed.GameInfo;
import com.tencent.gamebible.jce.GameBible.TBaseBannerConfig;
import com.tencent.gamebible.jce.GameBible.TGetGamePindaoTypeListRsp;
import com.tencent.gamebible.jce.GameBible.TGetHotQARsp;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;
import com.tencent.gamebible.jce.GameBible.TGetTopBannerRsp;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TPindaoTypeBanner;
import com.tencent.gamebible.jce.GameBible.TPindaoTypeInfo;
import com.tencent.gamebible.jce.GameBible.TTopBannerInfo;
import com.tencent.gamebible.jce.GameBible.TTopicAnswerInfo;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicQAInfo;
import com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameProto.TFollowGameInfo;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TGetSortedFollowGameListRsp;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.quora.answerdetail.AnswerDetailActivity;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;
import com.tencent.gamebible.quora.publish.QuestionActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game's Q&A home asks for its four sections (banners 5563, hot questions 5564, elite answers
 * 5565, feed 5566), and its ask button opens the ask screen for that game; a question not yet
 * answered shows in the hot list; a refused feed's message reads on what is behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class QAHomeActivityTest {
    /**
     * Static and shared by every test, so a reply registered in one test stays served in later
     * ones unless registered again.
     */
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void signIn() {
        // Run before each test together with the sign-in, so every screen opens for the same
        // logged-in account.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        TestAccount.signIn(1001);
    }

    @Test
    public void theHomeLoadsItsSectionsAndAsksForItsGame() throws Exception {
        // The feed is refused so its message row, rather than feed rows, is shown for the
        // readability check below.
        server.refuse(5566, 1);
        GameInfo game = new GameInfo();
        game.gameId = 12;
        game.gameName = "Hero";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAHomeActivity.class)
                .putExtra("game_info", game);
        QAHomeActivity activity = Robolectric.buildActivity(QAHomeActivity.class, intent).setup().get();
        java.util.List<String> sections = java.util.Arrays.asList(
                "GameBible/5563", "GameBible/5564", "GameBible/5565", "GameBible/5566");
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until all four section commands have reached the server in any order; the failure
        // message lists what did arrive.
        while (!server.commands().containsAll(sections) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.commands().toString(), server.commands().containsAll(sections));

        // A click on the view e1 must start QuestionActivity with the game's id (12) as the
        // "GameId" extra.
        activity.findViewById(R.id.e1).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(12, ask.getLongExtra("GameId", 0));

        // The feed refused (5566): its message row, over the backdrop, reads on the row's own
        // background or else on the backdrop darkened by its shade.
        View root = activity.getWindow().getDecorView();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ew)).getInnerListView();
        TextView message = null;
        // Reuses the deadline set above, so the two waits share one 30-second budget.
        while (message == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // The window is measured and laid out at 480 by 800 on each pass so the list creates
            // its row views and findViewById can reach the message.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            message = (TextView) list.findViewById(R.id.g2);
        }
        int behind = TextOnItsBackgroundTest.darkenedBackdrop(activity);
        // Walks from the message up to the list and takes the first ancestor, the message
        // included, with a fully opaque color; if none is found the darkened backdrop colour stays
        // the background the text must read on.
        for (View v = message; v != list; v = (View) v.getParent()) {
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255) {
                behind = ((ColorDrawable) v.getBackground()).getColor();
                break;
            }
        }
        TextOnItsBackgroundTest.assertReads(message, behind);
    }

    /** A fresh question (no answer yet) in the hot questions (5564) shows in the list. */
    @Test
    public void aQuestionWithoutAnAnswerShowsInTheHotList() throws Exception {
        TTopicQAInfo qa = new TTopicQAInfo();
        qa.question = new TTopicQuestionInfo();
        qa.question.question_id = 7;
        qa.question.title = "How to win?";
        TTopicInfo topic = topic(6, qa);
        TGetHotQARsp hot = new TGetHotQARsp();
        hot.qa_list = new ArrayList<TTopicInfo>();
        hot.qa_list.add(topic);
        // Only the hot-questions command gets a reply; the question has a title but no answer.
        server.register(5564, hot);

        QAHomeActivity activity = open(13);
        ArrayList<View> shown = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ew)).getInnerListView();
            // Each pass scans every adapter position; matches accumulate in shown, and the loop
            // ends after the first pass that finds any.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                list.getAdapter().getView(i, null, list).findViewsWithText(shown, "How to win?", View.FIND_VIEWS_WITH_TEXT);
            }
        }
        // Exactly one match: the question shows once, in a single row.
        assertEquals(1, shown.size());
    }

    /** A tap on a question's row, in the hot list (5564) and in the feed (5566), opens the question. */
    @Test
    public void aTapOnAQuestionRowOpensIt() throws Exception {
        TTopicQAInfo qa = new TTopicQAInfo();
        qa.question = new TTopicQuestionInfo();
        qa.question.question_id = 8;
        qa.question.title = "Which hero?";
        TTopicInfo topic = topic(6, qa);
        TGetHotQARsp hot = new TGetHotQARsp();
        hot.qa_list = new ArrayList<TTopicInfo>();
        hot.qa_list.add(topic);
        server.register(5564, hot);
        TGetQAFeedRsp feed = new TGetQAFeedRsp();
        // The feed reuses the hot list, so the same question (8) appears in two rows.
        feed.qa_list = hot.qa_list;
        feed.next_index = -1;
        server.register(5566, feed);

        QAHomeActivity activity = open(14);
        ArrayList<View> rows = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // rows is cleared each pass so it counts only the rows of the latest scan; two are wanted,
        // one from each section.
        while (rows.size() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            rows.clear();
            ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ew)).getInnerListView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                ArrayList<View> title = new ArrayList<View>();
                row.findViewsWithText(title, "Which hero?", View.FIND_VIEWS_WITH_TEXT);
                if (!title.isEmpty()) {
                    rows.add(row);
                }
            }
        }
        assertEquals(2, rows.size());
        // Each click must start QuestionDetailActivity with the question's id under "question_id".
        for (View row : rows) {
            row.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(8, opened.getLongExtra("question_id", 0));
        }
    }

    /** A tap on an elite answer's text (5565) opens that answer. */
    @Test
    public void aTapOnAnAnswersTextOpensIt() throws Exception {
        TTopicQAInfo qa = new TTopicQAInfo();
        qa.question = new TTopicQuestionInfo();
        qa.question.question_id = 9;
        qa.question.title = "Best build?";
        // Empty picture lists on both the question and the answer.
        qa.question.pic_list = new ArrayList<TPicItem>();
        qa.answer = new TTopicAnswerInfo();
        qa.answer.answer_id = 31;
        qa.answer.content = "Boots first";
        qa.answer.pic_list = new ArrayList<TPicItem>();
        TTopicInfo topic = topic(7, qa);
        TGetHotQARsp elite = new TGetHotQARsp();
        elite.qa_list = new ArrayList<TTopicInfo>();
        elite.qa_list.add(topic);
        // Only the elite-answers command gets a reply; topic type 7 marks the post as an answer.
        server.register(5565, elite);

        QAHomeActivity activity = open(15);
        View answerText = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (answerText == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ew)).getInnerListView();
            for (int i = 0; i < list.getAdapter().getCount() && answerText == null; i++) {
                answerText = list.getAdapter().getView(i, null, list).findViewById(R.id.a1e);
            }
        }
        // the tap lands on the first clickable view holding the text
        View target = answerText;
        // Climbs from the text through its parents to the first clickable view, stopping with null
        // if the root is passed.
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        // performClick returns true only when a click listener ran.
        assertTrue(target != null && target.performClick());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The answer's id (31) must travel as "ext_answer_id".
        assertEquals(31, opened.getLongExtra("ext_answer_id", 0));
    }

    /** A praise of an elite answer (31, 2 praises), posted as the answer's page does, counts on its row. */
    @Test
    public void aPraisedAnswerCountsOneMorePraise() throws Exception {
        TTopicQAInfo qa = new TTopicQAInfo();
        qa.question = new TTopicQuestionInfo();
        qa.question.pic_list = new ArrayList<TPicItem>();
        qa.answer = new TTopicAnswerInfo();
        qa.answer.answer_id = 31;
        qa.answer.pic_list = new ArrayList<TPicItem>();
        TTopicInfo topic = topic(7, qa);
        // The row must start at 2 praises so the event's effect shows as 3.
        topic.extra_info.praise_num = 2;
        TGetHotQARsp elite = new TGetHotQARsp();
        elite.qa_list = new ArrayList<TTopicInfo>();
        elite.qa_list.add(topic);
        server.register(5565, elite);
        QAHomeActivity activity = open(18);
        assertEquals("2", praises(activity));
        // The same praise event the answer's page posts, for answer 31; the row must reflect it
        // without a new reply from the server.
        com.tencent.component.event.EventCenter.getInstance().post("ANSWER_FEED_PRAISE", 1, Long.valueOf(31));
        assertEquals("3", praises(activity));
    }

    /** The praise count an answer row of the Q&A home shows, once there is one (or after 30 s). */
    private static String praises(QAHomeActivity activity) throws Exception {
        // Returns the text of the first praise count found across the adapter's rows, or null
        // after 30 seconds; it does not wait for a particular value, so the caller's expected
        // count must already be showing once the looper is idled.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ew)).getInnerListView();
        long deadline = System.currentTimeMillis() + 30000;
        // do-while makes at least one idle-and-scan pass even after the deadline.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView count = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.a1g);
                if (count != null)
                    return count.getText().toString();
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
        return null;
    }

    /** A feed (5566) of 12 questions dragged up: the rows over the backdrop are opaque and read. */
    @Test
    public void feedRowsDraggedOverTheBackdropAreOpaqueAndRead() throws Exception {
        TGetQAFeedRsp feed = new TGetQAFeedRsp();
        feed.qa_list = new ArrayList<TTopicInfo>();
        // Twelve questions (ids 60 to 71) so the list is long enough to scroll under the backdrop.
        for (int i = 0; i < 12; i++) {
            TTopicQAInfo qa = new TTopicQAInfo();
            qa.question = new TTopicQuestionInfo();
            qa.question.question_id = 60 + i;
            qa.question.title = "Question " + i;
            feed.qa_list.add(topic(6, qa));
        }
        feed.next_index = -1;
        server.register(5566, feed);
        QAHomeActivity activity = open(16);
        View root = activity.getWindow().getDecorView();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ew)).getInnerListView();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits for at least 12 adapter rows; the adapter may hold other rows too.
        while (list.getAdapter().getCount() < 12 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An explicit 480 by 800 layout gives the rows positions before the drag.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Finger.dragUp(root);
        // A first visible position above 0 shows the drag scrolled the list.
        assertTrue(list.getFirstVisiblePosition() > 0);
        // Any list child whose top in the window lies above the view i9's height counts as dragged
        // over the backdrop.
        int backdropBottom = activity.findViewById(R.id.i9).getHeight();
        int[] at = new int[2];
        ArrayList<View> words = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).getLocationInWindow(at);
            if (at[1] < backdropBottom) {
                words.add(list.getChildAt(i));
            }
        }
        // Flattens the collected views: each ViewGroup is removed, i is stepped back, and its
        // children are appended, so the loop later visits them; only non-groups remain.
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i) instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) words.remove(i--);
                for (int j = 0; j < group.getChildCount(); j++) {
                    words.add(group.getChildAt(j));
                }
            }
        }
        // Only shown TextViews with text are checked for readability.
        words.removeIf(w -> !(w instanceof TextView) || !w.isShown() || ((TextView) w).getText().length() == 0);
        assertTrue(!words.isEmpty());
        for (View word : words) {
            View v = word;
            // Climbs from each text to the first ancestor, itself included, with a fully opaque
            // ColorDrawable; reaching the list means nothing opaque lies between the text and the
            // backdrop.
            while (v != list && !(v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255)) {
                v = (View) v.getParent();
            }
            assertTrue(((TextView) word).getText() + " is see-through", v != list);
            // The text must read on that opaque colour.
            TextOnItsBackgroundTest.assertReads((TextView) word, ((ColorDrawable) v.getBackground()).getColor());
        }
    }

    /**
     * After one and after two served opens (the second serving new rows), the Q&A home opened from
     * Home's 游戏问答 tile with its replies refused shows the saved hot questions (5564), elite answers (5565) and feed (5566)
     * of the last served open, whole, in order and once, and its first banner (5563).
     */
    @Test
    public void savedListsComeBackWholeInOrderAndOnce() throws Exception {
        // Two rounds: A's replies are saved first, then B's new rows must replace them rather than
        // add to them.
        for (String open : new String[] {"A", "B"}) {
            TGetHotQARsp hot = new TGetHotQARsp();
            hot.qa_list = new ArrayList<TTopicInfo>();
            TGetHotQARsp elite = new TGetHotQARsp();
            elite.qa_list = new ArrayList<TTopicInfo>();
            TGetQAFeedRsp feed = new TGetQAFeedRsp();
            feed.qa_list = new ArrayList<TTopicInfo>();
            feed.next_index = -1;
            TGetTopBannerRsp banners = new TGetTopBannerRsp();
            banners.banner_list = new ArrayList<TTopBannerInfo>();
            // Expected order: hot 1 to 3, elite 1 to 3, feed 1 to 4, each title followed by "|",
            // e.g. "Ahot1|Ahot2|Ahot3|Aelite1|…|Afeed4|".
            String rows = "";
            for (String list : new String[] {"hot", "elite", "feed"}) {
                for (int i = 1; i <= ("feed".equals(list) ? 4 : 3); i++) {
                    TTopicQAInfo qa = new TTopicQAInfo();
                    qa.question = new TTopicQuestionInfo();
                    qa.question.title = open + list + i;
                    qa.question.pic_list = new ArrayList<TPicItem>();
                    qa.answer = new TTopicAnswerInfo();
                    qa.answer.pic_list = new ArrayList<TPicItem>();
                    ("hot".equals(list) ? hot.qa_list : "elite".equals(list) ? elite.qa_list : feed.qa_list).add(topic("elite".equals(list) ? 7 : 6, qa));
                    rows += open + list + i + "|";
                }
            }
            for (int i = 1; i <= 3; i++) {
                banners.banner_list.add(new TTopBannerInfo());
                // Banner descriptions A/Bbanner1 to 3; only the first is checked after the
                // refusal.
                banners.banner_list.get(i - 1).desc = open + "banner" + i;
            }
            server.register(5563, banners);
            server.register(5564, hot);
            server.register(5565, elite);
            server.register(5566, feed);
            // A served open must show exactly the expected titles, so the saved lists come from
            // this round's replies.
            assertEquals(rows, rows(openFromHome(17), rows));

            // All four section commands are refused so the next open can show only what the
            // previous served open saved.
            for (int command = 5563; command <= 5566; command++)
                server.refuse(command, 1);
            QAHomeActivity refused = openFromHome(17);
            // Exact string equality proves the saved rows come back whole, in order and without
            // duplicates, and after round B that none of A's remain.
            assertEquals(rows, rows(refused, rows));
            assertEquals(open + "banner1", ((TextView) refused.findViewById(R.id.aid)).getText().toString());
        }
    }

    /** A Q&A post of the given type (6 question, 7 answer) carrying qa. */
    public static TTopicInfo topic(int type, TTopicQAInfo qa) {
        // Builds a post whose base_info type says how to read type_content, which holds qa
        // serialized by toByteArray; extra_info starts empty so callers can set counts such as
        // praise_num.
        TTopicInfo topic = new TTopicInfo();
        topic.base_info = new TTopicBaseInfo();
        topic.base_info.type = type;
        topic.base_info.user = new TUserInfo();
        topic.base_info.type_content = qa.toByteArray();
        topic.extra_info = new TTopicExtraInfo();
        return topic;
    }

    /** The questions the Q&A home's rows show, in order, once they are the wanted ones or after 10 s. */
    private static String rows(QAHomeActivity activity, String wanted) throws Exception {
        // Rebuilds the shown string from scratch each pass until it equals wanted or 10 seconds
        // pass, and returns the last scan either way so a mismatch appears in the assertion.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ew)).getInnerListView();
        StringBuilder shown = new StringBuilder();
        long deadline = System.currentTimeMillis() + 10000;
        while (!wanted.equals(shown.toString()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shown.setLength(0);
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                questions(list.getAdapter().getView(i, null, list), shown);
        }
        return shown.toString();
    }

    private static void questions(View view, StringBuilder shown) {
        // Only texts shaped like the generated titles (A or B, a list name, one digit) are
        // collected, depth-first, which keeps other labels out of the order check.
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("[AB](hot|elite|feed)\\d"))
            shown.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                questions(((android.view.ViewGroup) view).getChildAt(i), shown);
    }

    /** Opens the Q&A home as a user does: Home (首页) shows the followed game's feed, and a tap on its 游戏问答 tile. */
    private static QAHomeActivity openFromHome(long gameId) throws Exception {
        TGetSortedFollowGameListRsp followed = new TGetSortedFollowGameListRsp();
        followed.followGameList = new ArrayList<TFollowGameInfo>();
        followed.followGameList.add(new TFollowGameInfo());
        followed.followGameList.get(0).stGameSimpleInfo = new TGameSimpleInfo();
        followed.followGameList.get(0).stGameSimpleInfo.gameId = gameId;
        // The followed-game reply lists one game with the given id, so Home shows that game's
        // feed.
        server.register(955, followed);
        TGetGamePindaoTypeListRsp tiles = new TGetGamePindaoTypeListRsp();
        tiles.pindaoTypeList = new ArrayList<TPindaoTypeInfo>();
        tiles.pindaoTypeList.add(new TPindaoTypeInfo());
        tiles.pindaoTypeList.get(0).type = 5;
        tiles.bannerInfo = new TPindaoTypeBanner();
        tiles.bannerList = new ArrayList<TBaseBannerConfig>();
        tiles.bannerList.add(new TBaseBannerConfig());
        tiles.bannerList.get(0).type = 100;
        // The tile's banner carries a link to the Q&A home of this game, which the tap turns into
        // the next started intent.
        tiles.bannerList.get(0).schemaUrl = "gbapp://question/home?id=" + gameId;
        server.register(1240, tiles);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        ArrayList<View> tile = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until the tile both exists and is shown, since a tap on an unshown view cannot
        // land.
        while ((tile.isEmpty() || !tile.get(0).isShown()) && System.currentTimeMillis() < deadline) {
            // idleFor advances the main looper's clock by 50 ms, so delayed posts run as well as
            // queued ones.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            tile.clear();
            root.findViewsWithText(tile, "游戏问答", View.FIND_VIEWS_WITH_TEXT);
        }
        Finger.forgetTheLastTap();
        Finger.tap(root, tile.get(0));
        // The Q&A home is built from the exact intent Home started, so it receives the extras the
        // tile's link produced.
        return Robolectric.buildActivity(QAHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Opens the Q&A home of a game, as the game page does. */
    private static QAHomeActivity open(long gameId) {
        GameInfo game = new GameInfo();
        game.gameId = gameId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAHomeActivity.class)
                .putExtra("game_info", game);
        // setup takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(QAHomeActivity.class, intent).setup().get();
    }
}

/*
 * Drives the tag flow against a local WNS test server whose replies are registered per command
 * before the activities are built. The main test calls TagFlowListActivity.start and polls until a
 * started intent appears. It builds the activity from that intent and waits for posts, follow
 * state, talents strip and list header. It then checks texts, the post row's click, taps on the
 * talents strip, and the talents page with its drawn ranks. Each wait idles the main looper and
 * sleeps between checks, for at most 30 seconds, since replies arrive off the main thread. A
 * second test makes the talents command fail and checks the page's error text.
 */
package com.tencent.gamebible.tag;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TextOnItsBackgroundTest;
import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TBodyGetFollowStatusRsp;
import com.tencent.gamebible.jce.GameBible.TGetMainTagInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetRelatedTagRsp;
import com.tencent.gamebible.jce.GameBible.TGetTagGameFeedsRspV2;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;
import com.tencent.gamebible.jce.GameBible.TPictextInfo;
import com.tencent.gamebible.jce.GameBible.TPictextTag;
import com.tencent.gamebible.jce.GameBible.TPictextUser;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameProto.TGetTagTalentUserListRsp;
import com.tencent.gamebible.jce.GameProto.TalentUserInfo;
import com.tencent.gamebible.master.RelatedMasterView;
import com.tencent.gamebible.master.TalentListViewController;
import com.tencent.gamebible.pictext.PictextDetailActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Tags and talents (job 16): a tag click asks for the tag (254) and opens its page, which shows
 * the follow state (246), the tag's posts (501), related tags (281) and its talents (256); a post's
 * row opens the post, the talents strip the talents page.
 */
@RunWith(RobolectricTestRunner.class)
public class TagFlowListActivityTest {

    /**
     * Started once for the class; both tests register or refuse commands on it.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the related tags' chips and the talents' ranks as drawn
    public void aTagOpensItsPageWithPostsAndTalents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Replies for all five commands the tag page uses, registered before the page is started
        // so its first requests find them.
        TGetMainTagInfoRsp info = new TGetMainTagInfoRsp();
        info.tag_info = tag(10, "Heroes");
        info.follow_desc = "12 follow";
        info.pic_text_desc = "3 posts";
        server.register(254, info);
        TBodyGetFollowStatusRsp follow = new TBodyGetFollowStatusRsp();
        follow.follow_flag = true;
        server.register(246, follow);
        TGetTagGameFeedsRspV2 feeds = new TGetTagGameFeedsRspV2();
        feeds.pictext_list = new ArrayList<TPictextInfo>();
        feeds.pictext_list.add(post(5, "hello"));
        // is_end true and context "c1": a single page of posts, whose context the activity must
        // keep as lastPageKey.
        feeds.is_end = true;
        feeds.context = "c1";
        server.register(501, feeds);
        TGetRelatedTagRsp related = new TGetRelatedTagRsp();
        related.vecRet = new ArrayList<TPictextTag>();
        related.vecRet.add(tag(11, "Mages"));
        related.vecRet.add(tag(12, "Rocket"));
        related.vecRet.get(1).gameid = 9; // a game's tag, drawn on its own chip
        server.register(281, related);
        TGetTagTalentUserListRsp talents = new TGetTagTalentUserListRsp();
        talents.talentUserInfos = new ArrayList<TalentUserInfo>();
        // Talents with uids 2, 3 and 4, so the strip has three faces and the talents page's first
        // row is uid 2.
        for (long uid = 2; uid <= 4; uid++) {
            talents.talentUserInfos.add(talent(uid));
        }
        server.register(256, talents);

        TagFlowListActivity.start(app, 10, "Heroes");
        // start gives no intent back; the loop pops started activities from the application until
        // one appears, which per the class comment follows the tag-info reply.
        Intent intent = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (intent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(intent);
        assertEquals(10, intent.getIntExtra("tagId", 0));

        TagFlowListActivity activity = Robolectric.buildActivity(TagFlowListActivity.class, intent).setup().get();
        deadline = System.currentTimeMillis() + 30000;
        // The parts load from separate replies in no set order, so the loop waits for all four: at
        // least one post, the follow flag applied, the talents strip visible and a header added to
        // the inner list.
        while ((activity.tagFeedsAdapter.getCount() == 0 || !activity.followed
                || activity.header.relatedMasterView.getVisibility() != View.VISIBLE
                || activity.listView.getInnerListView().getHeaderViewsCount() == 0)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Heroes", activity.titlebarTitle.getText().toString());
        // follow_desc and pic_text_desc are joined by two spaces, a bar and two spaces: "12
        // follow" and "3 posts" give "12 follow  |  3 posts".
        assertEquals("12 follow  |  3 posts", activity.header.tagBrief.getText().toString());
        assertEquals(1, activity.tagFeedsAdapter.getCount());
        assertEquals(5L, activity.tagFeedsAdapter.getItem(0).id);
        assertEquals(PictextBean.TYPE_PICTEXT, activity.tagFeedsAdapter.getItemViewType(0));
        assertTrue(activity.followed);
        assertEquals(View.VISIBLE, activity.header.relatedMasterView.getVisibility());
        assertTrue(activity.listView.getInnerListView().getHeaderViewsCount() > 0);
        assertEquals("c1", activity.lastPageKey);

        // the related tags read on their chips
        View root = activity.getWindow().getDecorView();
        // Lays the window out at 480 by 800 so the chips have real sizes before their text is
        // checked against their backgrounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        for (String name : new String[] {"Mages", "Rocket"}) {
            ArrayList<View> chips = new ArrayList<View>();
            root.findViewsWithText(chips, name, View.FIND_VIEWS_WITH_TEXT);
            // The first view showing each name is taken as its chip; its background must be a
            // BitmapDrawable, and that bitmap's top-left pixel is the colour the text must read
            // against.
            TextView chip = (TextView) chips.get(0);
            assertReads(chip, ((BitmapDrawable) chip.getBackground()).getBitmap().getPixel(0, 0));
        }

        // a tap on the post's row opens its detail page
        View row = activity.tagFeedsAdapter.getView(0, null, activity.listView.getInnerListView());
        row.findViewById(R.id.om).performClick();
        // The row's R.id.om click must start PictextDetailActivity from this activity with
        // pictext_id 5.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictextDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5L, detail.getLongExtra("pictext_id", 0));

        // the talents strip shows its three faces; a finger on 达人榜 or on a face opens the tag's talents page
        RelatedMasterView strip = activity.header.relatedMasterView;
        // Reused for each face: getGlobalVisibleRect must report it on screen, and a visible
        // height equal to its full height means no part is clipped off top or bottom.
        Rect shown = new Rect();
        for (int id : new int[] {R.id.aje, R.id.ajg, R.id.ajh}) {
            View face = strip.findViewById(id).findViewById(R.id.aj0);
            assertTrue(face.getGlobalVisibleRect(shown) && shown.height() == face.getHeight());
        }
        Intent talentsIntent = null;
        // Both the R.id.ajd view and the middle face are tapped; each tap must start an intent
        // carrying tag 10, and the last is kept to build the talents page.
        for (View spot : new View[] {strip.findViewById(R.id.ajd), strip.findViewById(R.id.ajg).findViewById(R.id.aj0)}) {
            Finger.tap(root, spot);
            talentsIntent = shadowOf(activity).getNextStartedActivity();
            assertEquals(10, talentsIntent.getIntExtra("tag", 0));
        }
        talents.talentUserInfos.add(talent(5)); // the page lists a fourth, whose rank is grey
        // Registered again after the change, so the talents page's own request gets four talents
        // while the strip was built from the earlier three.
        server.register(256, talents);
        RefreshableCommonListViewActivity talentsPage = Robolectric
                .buildActivity(RefreshableCommonListViewActivity.class, talentsIntent).setup().get();
        ListView talentList = talentsPage.getListView().getInnerListView();
        deadline = System.currentTimeMillis() + 30000;
        // The count includes headers and footers, so the loop waits while nothing else is listed;
        // the first talent then sits at position getHeaderViewsCount and must be uid 2.
        while (talentList.getCount() == talentList.getHeaderViewsCount() + talentList.getFooterViewsCount()
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2L, ((TalentUserInfo) talentList.getItemAtPosition(talentList.getHeaderViewsCount())).user_info.uid);

        // the ranks, gold and grey, read on what is drawn behind them
        View page = talentsPage.getWindow().getDecorView();
        // A 2000-pixel-tall layout so all four talent rows are laid out as children; getChildAt
        // with the header count plus i is then row i, as the list is at its top.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 2000);
        // The whole page is drawn into one bitmap, so each rank's pixel is what actually lies
        // behind it, row backgrounds included.
        Bitmap drawn = Bitmap.createBitmap(480, 2000, Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(drawn));
        int[] at = new int[2];
        for (int i = 0; i < 4; i++) {
            TextView rank = (TextView) talentList.getChildAt(talentList.getHeaderViewsCount() + i).findViewById(R.id.on);
            // The window position of each rank's top-left corner picks the pixel its text is read
            // against.
            rank.getLocationInWindow(at);
            assertReads(rank, drawn.getPixel(at[0], at[1]));
        }
    }

    /** A talents page whose list (256) fails says the load failed, not that the list is empty. */
    @Test
    public void aFailedTalentsLoadSaysSo() throws Exception {
        // The server refuses the talents command, with the 105 this test passes, instead of
        // answering it.
        server.refuse(256, 105);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startByTag only starts an intent from the host; the page is built from that intent so
        // its talents request meets the refusal.
        TalentListViewController.startByTag(host, 10);
        RefreshableCommonListViewActivity page = Robolectric.buildActivity(RefreshableCommonListViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextOnItsBackgroundTest.shownWord(page.getWindow().getDecorView(), host.getString(R.string.default_error_msg));
    }

    private static TalentUserInfo talent(long uid) {
        // Only the uid and a post count of 4 are filled in.
        TalentUserInfo talent = new TalentUserInfo();
        talent.user_info = new TUserInfo();
        talent.user_info.uid = uid;
        talent.pictext_count = 4;
        return talent;
    }

    private static TPictextTag tag(int id, String name) {
        TPictextTag tag = new TPictextTag();
        tag.id = id;
        tag.name = name;
        return tag;
    }

    private static TPictextInfo post(long id, String text) {
        // Only id, text and author uid 1 are set; every other field keeps its default.
        TPictextInfo post = new TPictextInfo();
        post.base_info = new TPictextBaseInfo();
        post.base_info.pictext_id = id;
        post.base_info.text = text;
        post.base_info.user = new TPictextUser();
        post.base_info.user.uid = 1;
        return post;
    }
}

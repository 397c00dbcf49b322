/*
 * Opens CommentListActivity for a pictext against a WnsTestServer that is created once. The 238
 * reply is re-registered between steps, so the first load and the following request get different
 * pages. To find a row, the helpers repeatedly idle the main looper, force a 480x800 measure and
 * layout, and scan the list's children for a row that Finger can reach. The test then taps the row
 * and polls the list's adapter until the expected comment appears or disappears. Either wait fails
 * with the server's command list after 30 s.
 */
package com.tencent.gamebible.game.commentlist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TGetCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** All comments of a pictext (238): the load-more row asks for the next page; a comment deleted (237) leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void theLoadMoreRowLoadsTheNextPage() throws Exception {
        // AppContext is initialised with the application before the activity is built.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        // The first page holds comments 7701 and 7702, with next index 2 and one comment
        // remaining. The load-more text searched for below carries that 1.
        server.register(238, page(2, 1, 7701, 7702));
        PictextBean pictext = new PictextBean();
        pictext.id = 7700;
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class,
                new Intent().putExtra("pic_text_id", pictext).putExtra("req_type", 2)).setup().get();
        View root = activity.getWindow().getDecorView();
        ListView list = activity.mCommentList.getInnerListView();
        View loadMore = loadMoreRow(root, list, "加载更多评论（1）");
        // This is registered only after the load-more row has appeared, so only the request made
        // by the tap gets the page holding 7703.
        server.register(238, page(-1, 0, 7703));

        Finger.forgetTheLastTap();
        Finger.tap(root, loadMore);
        long deadline = System.currentTimeMillis() + 30000;
        // The loop polls until the adapter holds comment 7703 or 30 s pass.
        while (!lists(list, 7703) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("asked " + server.commands(), lists(list, 7703));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aCommentDeletedByItsWriterLeavesTheList() throws Exception {
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        TestAccount.signIn(7710);
        TGetCommentListRsp both = page(-1, 0, 7711, 7712);
        // The first comment's writer gets uid 7710, the same as the signed-in account, which makes
        // 7711 the user's own comment.
        both.comment_list.get(0).user_info = new TUserInfo();
        both.comment_list.get(0).user_info.uid = 7710;
        server.register(238, both);
        PictextBean pictext = new PictextBean();
        pictext.id = 7719;
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class,
                new Intent().putExtra("pic_text_id", pictext).putExtra("req_type", 2)).setup().get();
        View root = activity.getWindow().getDecorView();
        ListView list = activity.mCommentList.getInnerListView();
        View mine = commentRow(root, list, 7711);
        // Command 237 answers the delete, and 238 now returns only 7712, so any reload after the
        // delete also lacks 7711.
        server.register(237, new TUserInfo());
        server.register(238, page(-1, 0, 7712));

        Finger.forgetTheLastTap();
        Finger.tap(root, mine);
        ArrayList<View> delete = new ArrayList<View>();
        // The latest dialog is the one the tap on the row opened, and the delete option is found
        // by its text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        long deadline = System.currentTimeMillis() + 30000;
        // The loop keeps polling while 7711 is still in the adapter.
        while (lists(list, 7711) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("asked " + server.commands(), !lists(list, 7711));
    }

    /** The list's adapter holds the comment. */
    private static boolean lists(ListView list, long commentId) {
        // Every adapter position is checked, and items that are not TPictextCommentInfo are
        // skipped.
        for (int p = 0; p < list.getAdapter().getCount(); p++)
            if (list.getAdapter().getItem(p) instanceof TPictextCommentInfo
                    && ((TPictextCommentInfo) list.getAdapter().getItem(p)).comment_id == commentId)
                return true;
        return false;
    }

    /** A page of comments with the ids given, its next index and how many remain. */
    private static TGetCommentListRsp page(long nextIndex, int remain, long... ids) {
        // Each comment gets the content "comment" followed by its id. No writer is set, and
        // callers add one where it matters.
        TGetCommentListRsp rsp = new TGetCommentListRsp();
        rsp.comment_list = new ArrayList<TPictextCommentInfo>();
        for (long id : ids) {
            TPictextCommentInfo comment = new TPictextCommentInfo();
            comment.comment_id = id;
            comment.content = "comment" + id;
            rsp.comment_list.add(comment);
        }
        rsp.next_index = nextIndex;
        rsp.remain_count = remain;
        return rsp;
    }

    /** The comment's row (qf), laid out at 480x800 in the list's shown area, within 30 s of the main looper. */
    private static View commentRow(View root, ListView list, long commentId) throws Exception {
        // Each round idles the looper, waits 20 ms, and forces an exact 480x800 measure and layout
        // so the list creates and positions its children.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i).findViewById(R.id.qf);
                // A row matches only when its tag is an Object[] whose first element is the wanted
                // comment and Finger can reach it inside the list.
                if (row != null && row.getTag() instanceof Object[] && Finger.inReach(list, row)
                        && ((TPictextCommentInfo) ((Object[]) row.getTag())[0]).comment_id == commentId)
                    return row;
            }
        }
        // After 30 s without a match, this fails with the commands the server saw.
        throw new AssertionError("no row shows comment " + commentId + " after " + server.commands());
    }

    /** The row (qj) whose text is the given, scrolled into the list's shown area at 480x800, within 30 s of the main looper. */
    private static View loadMoreRow(View root, ListView list, String text) throws Exception {
        // Each round idles, sleeps and forces a 480x800 layout like commentRow, then searches the
        // list for views whose text contains the given text.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            ArrayList<View> found = new ArrayList<View>();
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // A reachable match returns its parent, which is the row. A match that is shown but
            // out of reach scrolls the list by 100 px, and the next round checks again.
            for (View view : found)
                if (Finger.inReach(list, view))
                    return (View) view.getParent();
                else if (view.isShown())
                    list.scrollListBy(100);
        }
        // Fails after 30 s, naming the text and the server's commands.
        throw new AssertionError("no row shows " + text + " after " + server.commands());
    }
}

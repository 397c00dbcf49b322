/*
 * Drives the post detail screen against a local WnsTestServer that answers each numbered command
 * with a reply registered on it beforehand. open() registers the post and a one-comment list,
 * starts the activity with the post's id, and waitUntil() pumps the main looper until the post
 * text and the comments have arrived. The server is static and started once for the class, so each
 * test registers its replies before the step that sends the request. Assertions then read views by
 * id and the fields of the activity's commentListController directly.
 */
package com.tencent.gamebible.pictext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.text.RichCellTextView;
import com.tencent.gamebible.jce.GameBible.TBatchGetPictextRsp;
import com.tencent.gamebible.jce.GameBible.TGetCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.jce.GameBible.TPictextInfo;
import com.tencent.gamebible.jce.GameBible.TPictextPicItem;
import com.tencent.gamebible.jce.GameBible.TPictextUser;
import com.tencent.gamebible.jce.GameBible.TPublishCommentRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Post detail: the screen asks for the post (231) and its comments (238), shows both, and a
 * comment sent from its panel (236) reaches the server and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PictextDetailActivityTest {

    /**
     * Shared by every test in the class and created once, before any activity starts.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Points the client's debug server setting at this server's address, so the app's requests
        // go to it.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void showsThePostAndASentCommentJoinsTheList() throws Exception {
        TPictextInfo post = new TPictextInfo();
        post.base_info = new TPictextBaseInfo();
        post.base_info.pictext_id = 7;
        post.base_info.text = "Hello gamers";
        post.base_info.user = new TPictextUser();
        post.base_info.user.uid = 42;
        post.base_info.user.nick = "Ann";
        TPublishCommentRsp published = new TPublishCommentRsp();
        published.comment_info = comment(2, "nice post");
        published.remain_count = 2;
        // Registered before the panel submits, so the reply is on the server when command 236
        // arrives.
        server.register(236, published);

        // open() registers 231 and 238 itself and returns only once both replies show on screen.
        PictextDetailActivity activity = open(post);
        RichCellTextView text = (RichCellTextView) activity.findViewById(R.id.a00);
        // The rich text view's copied text carries the post body set above.
        assertEquals("Hello gamers", text.getCopiedText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ev).getVisibility());
        assertEquals("first!", activity.commentListController.commentList.get(0).content);

        // The controller's sender is cast to CommentInputPanel; the cast throws if it holds
        // another kind of sender.
        CommentInputPanel panel = (CommentInputPanel) activity.commentListController.commentSender;
        // Shows the panel for the post the activity loaded, then submits the text as a user would
        // from the panel.
        panel.show(activity.pictext);
        panel.notifySubmit("nice post");
        // Blocks until the comment list holds more than two entries, or 30 seconds pass.
        waitUntil(activity, 2);

        // The command list is the failure message, so a missing 236 shows what was sent instead.
        assertTrue(server.commands().toString(), server.commands().contains("GameBible/236"));
        // The sent comment is read back at index 2 of the controller's list.
        assertEquals("nice post", activity.commentListController.commentList.get(2).content);
    }

    /** A post whose picture comes without its size (the fields are optional) shows it in a square box. */
    @Test
    public void aPictureWithoutItsSizeShowsInASquare() throws Exception {
        TPictextInfo post = new TPictextInfo();
        post.base_info = new TPictextBaseInfo();
        post.base_info.pictext_id = 8;
        post.base_info.text = "Hello gamers";
        post.base_info.user = new TPictextUser();
        post.base_info.pic_list = new ArrayList<TPictextPicItem>();
        // An item with none of its fields set, so the picture's width and height keep their
        // defaults.
        post.base_info.pic_list.add(new TPictextPicItem());
        PictextDetailActivity activity = open(post);
        View image = activity.findViewById(R.id.a0b);
        assertEquals(View.VISIBLE, image.getVisibility());
        ViewGroup.LayoutParams box = image.findViewById(R.id.om).getLayoutParams();
        // A zero height would mean the box collapsed; equal height and width make it square.
        assertTrue(box.height > 0);
        assertEquals(box.height, box.width);
    }

    /** A reload that brings a comment of no known author shows no name left on its row from the comment before. */
    @Test
    public void aReloadedRowKeepsNoEarlierAuthor() throws Exception {
        TPictextInfo post = new TPictextInfo();
        post.base_info = new TPictextBaseInfo();
        post.base_info.pictext_id = 8;
        post.base_info.text = "Hello gamers";
        post.base_info.user = new TPictextUser();
        post.base_info.user.uid = 42;
        PictextDetailActivity activity = open(post);
        // The single comment open() serves comes from comment(), whose author is "Bob".
        assertEquals("[Bob]", names(activity.getWindow().getDecorView(), new ArrayList<String>()).toString());

        TGetCommentListRsp reloaded = new TGetCommentListRsp();
        reloaded.comment_list = new ArrayList<TPictextCommentInfo>();
        reloaded.comment_list.add(comment(3, "who wrote this?"));
        // comment() always sets an author, so it is cleared here to serve a comment with none.
        reloaded.comment_list.get(0).user_info = null;
        reloaded.next_index = -1;
        server.register(238, reloaded);
        // The refresh sends 238 again and gets the reply registered just above.
        activity.commentListController.startRefresh();
        // Loops until the first listed comment is the reloaded one (id 3) or 30 seconds pass,
        // idling the main looper between 20 ms sleeps.
        for (long end = System.currentTimeMillis() + 30000; activity.commentListController.commentList.get(0).comment_id != 3
                && System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        // One more idle runs work posted by the list change before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // "[]" means no shown row carries a name, so the earlier "Bob" did not stay on the rebound
        // row.
        assertEquals("[]", names(activity.getWindow().getDecorView(), new ArrayList<String>()).toString());
    }

    /** The author names shown on the comment rows. */
    private static ArrayList<String> names(View view, ArrayList<String> names) {
        // Only a shown view with id j2 and non-empty text counts, so a blank name row adds
        // nothing; the cast assumes every j2 view is a TextView.
        if (view.getId() == R.id.j2 && view.isShown() && ((TextView) view).getText().length() > 0)
            names.add(((TextView) view).getText().toString());
        // Walks the children depth first, in child order, adding into the same list it returns.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            names(((ViewGroup) view).getChildAt(i), names);
        return names;
    }

    /** Opens the post's detail, served with one comment ("first!"), once both have come. */
    private static PictextDetailActivity open(TPictextInfo post) throws InterruptedException {
        TBatchGetPictextRsp detail = new TBatchGetPictextRsp();
        detail.pictext_detail = new ArrayList<TPictextInfo>();
        detail.pictext_detail.add(post);
        // The detail reply lists only the given post.
        server.register(231, detail);
        TGetCommentListRsp comments = new TGetCommentListRsp();
        comments.comment_list = new ArrayList<TPictextCommentInfo>();
        comments.comment_list.add(comment(1, "first!"));
        comments.next_index = -1;
        server.register(238, comments);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictextDetailActivity.class)
                .putExtra("pictext_id", post.base_info.pictext_id);
        PictextDetailActivity activity = Robolectric.buildActivity(PictextDetailActivity.class, intent)
                .setup().get();
        waitUntil(activity, 1);
        return activity;
    }

    /**
     * Every comment built here has author uid 5 named "Bob", which the reload test relies on.
     */
    private static TPictextCommentInfo comment(long id, String content) {
        TPictextCommentInfo info = new TPictextCommentInfo();
        info.comment_id = id;
        info.content = content;
        info.user_info = new TUserInfo();
        info.user_info.uid = 5;
        info.user_info.user_name = "Bob";
        return info;
    }

    private static void waitUntil(PictextDetailActivity activity, int comments) throws InterruptedException {
        // Thirty-second deadline; on timeout the loop just ends and the caller's assertions report
        // the failure.
        long deadline = System.currentTimeMillis() + 30000;
        // Looked up once; the same view is polled on every pass.
        RichCellTextView text = (RichCellTextView) activity.findViewById(R.id.a00);
        // the post (231) and its comments (238) come back in either order
        while ((activity.commentListController == null
                || activity.commentListController.commentList.size() <= comments
                || !"Hello gamers".equals(text.getCopiedText())
                || activity.findViewById(R.id.ev).getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the callbacks posted so far; the 20 ms sleep gives other
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

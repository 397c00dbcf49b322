/*
 * Exercises TopicDetailActivity against a local WnsTestServer. Replies are registered there per
 * command number, and later refused. Most tests open post 5 through open(). It registers the post
 * under 3010, builds the activity from an intent carrying pictext_id, and waits until
 * activity.topic is set. It then refuses 3010, so any later load of the page gets no post. The
 * tests drive views by performClick, by Finger taps or by raw MotionEvents. They poll with
 * waitUntil, which advances the main looper in 50 ms steps for up to 30 seconds and prints the
 * server's command log on failure. The server and the debug-server property are static and set
 * once, before any activity starts.
 */
package com.tencent.gamebible.channel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.TextOnItsBackgroundTest;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicCommentInfo;
import com.tencent.gamebible.text.comment.CommentPanel;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.jce.GameBible.TGetTopicInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetPunchRecordRsp;
import com.tencent.gamebible.jce.GameBible.TPunchItem;
import com.tencent.gamebible.jce.GameBible.TTopicPunchInfo;
import com.tencent.gamebible.channel.detail.punchdetail.PunchDetailActivity;
import com.tencent.gamebible.channel.detail.widget.PunchDetailView;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TRichPicInfo;
import com.tencent.gamebible.jce.GameBible.TSinglePicInfo;
import com.tencent.gamebible.picture.business.ImageGalleryData;
import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;
import com.tencent.gamebible.jce.GameBible.TPindaoRoleInfo;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;
import com.tencent.gamebible.jce.GameBible.TTopicVideoInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;
import com.tencent.qqlive.mediaplayer.playmgr.RequestDispatcher;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import android.media.MediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ChannelJumper;

/**
 * Post detail (topic 3010): a post that fails to load shows the error page, and a tap on it loads again;
 * a post deleted from its header's menu (3009) closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    /**
     * Shared by every test; the reply registered for a command stays until it is replaced or
     * refused.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aPostThatFailsToLoadShowsItsErrorAndRetriesOnTap() throws Exception {
        // no reply registered for 3010: the server refuses the post
        Application app = RuntimeEnvironment.getApplication();
        // Only the intent that start records is used; the activity is then built from that intent.
        TopicDetailActivity.start(app, 42L, 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();

        long deadline = System.currentTimeMillis() + 30000;
        TextView error = null;
        // The error view is looked up again on each pass, and the loop ends only when it is shown
        // with text. idleFor also runs posts delayed by up to 50 ms, not just queued ones.
        while ((error == null || !error.isShown() || TextUtils.isEmpty(error.getText()))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            error = (TextView) activity.findViewById(R.id.af6);
        }
        assertTrue(error.isShown() && !TextUtils.isEmpty(error.getText()));

        // Counts earlier 3010 sends first, so the retry is seen as one more send, however many
        // came before.
        int sent = Collections.frequency(server.commands(), "GameBible/3010");
        ((View) error.getParent()).performClick();
        deadline = System.currentTimeMillis() + 30000;
        while (Collections.frequency(server.commands(), "GameBible/3010") <= sent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(Collections.frequency(server.commands(), "GameBible/3010") > sent);
    }

    @Test
    public void aPostDeletedFromItsHeaderMenuClosesThePage() throws Exception {
        // An empty TPindaoRoleInfo is the reply given to the delete request.
        server.register(3009, new TPindaoRoleInfo());
        final TopicDetailActivity activity = openMyPost();
        // a tap, a while after the page opened (the header drops taps in quick succession)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.ajw).performClick();
        // First the menu item labelled "删除" (delete), then, after an idle lets the next dialog
        // appear, a button in that newest dialog.
        click(ShadowDialog.getLatestDialog(), "删除");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.si).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void aVideoPostOpenedFromItsFeedRowPlays() throws Exception {
        // An empty local video file named after src_url "v0007", in a temporary folder that the
        // dispatcher's video-folder property points to.
        File videos = Files.createTempDirectory("videos").toFile();
        File stream = new File(videos, "v0007.mp4");
        stream.createNewFile();
        System.setProperty(RequestDispatcher.VIDEO_DIR_SETTING, videos.getPath());
        // ShadowMediaPlayer plays only sources it has media info for: here a 30000 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(android.net.Uri.fromFile(stream).toString()),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        final ArrayList<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // Collects the shadow of each MediaPlayer the page creates, so the first one's state can
        // be checked.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
        TTopicVideoInfo video = new TTopicVideoInfo();
        video.src_url = "v0007";
        video.video_pic = new TPicItem();
        video.video_pic.url = "http://127.0.0.1/cover.jpg";
        TTopicInfo info = new TTopicInfo();
        info.base_info = new TTopicBaseInfo();
        info.base_info.topic_id = 7;
        // Type 2 with the encoded video info as type_content, matching feed_type=2 in the jump
        // URL.
        info.base_info.type = 2;
        info.base_info.type_content = video.toByteArray();
        info.base_info.user = new TUserInfo();
        info.extra_info = new TTopicExtraInfo();
        TGetTopicInfoRsp post = new TGetTopicInfoRsp();
        post.topic_detail = info;
        server.register(3010, post);
        ChannelJumper.TopicJumpExtra extra = new ChannelJumper.TopicJumpExtra();
        // The jump carries a Topic built from the same info, as a feed row passes its topic.
        extra.topic = Topic.fromTopicInfo(info);
        // as a feed row's tap jumps (ChannelFeedItemHolder.openTopic)
        Application app = RuntimeEnvironment.getApplication();
        JumpManager.getInstance().jump(app, "gbapp://channel/detail?id=7&feed_type=2", extra);
        final TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.topic != null;
            }
        });
        // Refused once the post has loaded, so only the first load is answered.
        server.refuse(3010, WnsTestServer.NO_REPLY_REGISTERED);

        ((GameBibleVideoPlayerLayout) activity.findViewById(R.id.aes)).getController().btnPlay.performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED;
            }
        });
    }

    @Test
    public void aPostLinksToItsChannel() throws Exception {
        TopicDetailActivity activity = openMyPost();
        // the source strip above the post names its channel; a tap opens the channel page
        View from = activity.findViewById(R.id.fo);
        // "Frogs" and id 3 come from the channel that myPost encodes into channel_content.
        assertEquals("Frogs", ((TextView) from).getText().toString());
        ((View) from.getParent().getParent()).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3L, started.getLongExtra("channelId", 0));
    }

    /** Comment, then 表情: the open comment bar, with its faces in the keyboard's place, hides the page under it. */
    @Test
    public void theOpenCommentBarAndItsFacesAreOpaque() throws Exception {
        Finger.forgetTheLastTap();
        // The reader is signed in before the page opens.
        TestAccount.signIn(1003);
        TopicDetailActivity activity = openMyPost();
        View root = activity.getWindow().getDecorView();
        // A tap on the comment entry opens the bar; then "表情" (faces) is found by its text and
        // tapped.
        Finger.tap(root, activity.findViewById(R.id.aeo));
        ArrayList<View> faces = new ArrayList<View>();
        root.findViewsWithText(faces, "表情", View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(root, faces.get(0));
        assertTrue(((CheckBox) faces.get(0)).isChecked());
        View panel = faces.get(0);
        // Climbs from the faces checkbox to the CommentPanel that holds it.
        while (!(panel instanceof CommentPanel)) {
            panel = (View) panel.getParent();
        }
        // Opaque here means a ColorDrawable background whose alpha is 255.
        assertTrue("the comment bar is see-through", panel.getBackground() instanceof ColorDrawable
                && Color.alpha(((ColorDrawable) panel.getBackground()).getColor()) == 255);
    }

    /** A comment's two replies (comment list 3005) stand one under the other. */
    @Test
    public void aCommentsRepliesStandOnePerLine() throws Exception {
        // Comment 51 with replies 52 and 53; next index -1 on the list.
        TTopicCommentInfo comment = new TTopicCommentInfo();
        comment.comment_info = reply(51, "Nice frogs");
        comment.subreply_infos = new ArrayList<TTopicCommentBaseInfo>();
        comment.subreply_infos.add(reply(52, "Thanks"));
        comment.subreply_infos.add(reply(53, "Me too"));
        TGetTopicCommentListRsp comments = new TGetTopicCommentListRsp();
        comments.comment_list = new ArrayList<TTopicCommentInfo>();
        comments.comment_list.add(comment);
        comments.next_index = -1;
        server.register(3005, comments);
        server.register(3010, myPost());
        // Built directly, not through open(), because the wait is for the replies: 3010 and 3005
        // are both refused only after the replies have shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("pictext_id", 5L);
        final TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                View replies = activity.findViewById(R.id.af3);
                if (replies == null || !replies.isShown()) {
                    // a finger drags the page up
                    View root = activity.getWindow().getDecorView();
                    // One synthetic drag: down at y 350, moves at y 300, 250, 200, 150 and 100
                    // (each 50 ms later than the one before, from 50 to 250 ms), and up at y 100
                    // after 1000 ms.
                    long now = SystemClock.uptimeMillis();
                    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 350, 0));
                    for (int y = 300; y >= 100; y -= 50)
                        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 350 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
                    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
                }
                // A non-zero height means the replies have also been laid out, not only made
                // visible.
                return replies != null && replies.isShown() && replies.getHeight() > 0;
            }
        });
        server.refuse(3010, WnsTestServer.NO_REPLY_REGISTERED);
        server.refuse(3005, WnsTestServer.NO_REPLY_REGISTERED);
        ViewGroup replies = (ViewGroup) activity.findViewById(R.id.af3);
        assertEquals(2, replies.getChildCount());
        // Each reply stands at or below the bottom of the one before, so the two are stacked and
        // not side by side.
        assertTrue("the second reply beside the first", replies.getChildAt(1).getTop() >= replies.getChildAt(0).getBottom());
    }

    /** A post's sixth picture, tapped, opens the picture preview at that picture. */
    @Test
    public void aPostsSixthPictureOpensAtItself() throws Exception {
        TPictextInfoV2 text = new TPictextInfoV2();
        text.text = "six frogs";
        text.pic_list = new ArrayList<TPicItem>();
        // Six pictures, frog0 to frog5. Each has its own URL as the default URL and empty picture
        // maps.
        for (int i = 0; i < 6; i++) {
            TPicItem pic = new TPicItem();
            pic.url = "http://127.0.0.1/frog" + i + ".jpg";
            pic.rich_info = new TRichPicInfo();
            pic.rich_info.defaultUrl = pic.url;
            pic.rich_info.mapPicInfos = new HashMap<Integer, TSinglePicInfo>();
            pic.rich_info.mapNotWebpPicInfos = new HashMap<Integer, TSinglePicInfo>();
            text.pic_list.add(pic);
        }
        TGetTopicInfoRsp post = myPost();
        post.topic_detail.base_info.type_content = text.toByteArray();
        TopicDetailActivity activity = open(post);
        ViewGroup pictures = find(activity.getWindow().getDecorView(), ChannelDetailPicTextCardImages.class);
        // Child 5 is the sixth picture, so the preview must open at position 5.
        pictures.getChildAt(5).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, ((ImageGalleryData) started.getParcelableExtra("ImageGalleryData")).position);
    }

    /** A check-in post's record row opens its records (5202); after the record is gone, a pull down shows none. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aCheckInPostsRecordsPulledAfterTheLastIsGoneShowNone() throws Exception {
        // A check-in post (type 3) with no items and unit "km", in channel 3, with channel type 3.
        TTopicPunchInfo punch = new TTopicPunchInfo();
        punch.item_list = new ArrayList<TPunchItem>();
        punch.unit = "km";
        TTopicPindao channel = new TTopicPindao();
        channel.pindao_id = 3;
        channel.pindao_name = "Frogs";
        channel.pindao_type = 3;
        TGetTopicInfoRsp post = myPost();
        post.topic_detail.base_info.type = 3;
        post.topic_detail.base_info.type_content = punch.toByteArray();
        post.topic_detail.extra_info.channel_content = channel.toByteArray();
        // The first 5202 reply: one record at "Pond", next index -1.
        TGetPunchRecordRsp one = new TGetPunchRecordRsp();
        one.record_list = new ArrayList<TPunchItem>();
        one.record_list.add(new TPunchItem());
        one.record_list.get(0).location = "Pond";
        one.next_index = -1;
        server.register(5202, one);
        TopicDetailActivity activity = open(post);
        View root = activity.getWindow().getDecorView();
        Finger.forgetTheLastTap();
        Finger.tap(root, find(root, PunchDetailView.class));
        PunchDetailActivity records = Robolectric.buildActivity(PunchDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        final View shown = records.getWindow().getDecorView();
        // The view showing "Pond" is kept, so that after the pull it can be checked for being
        // hidden or showing other text.
        final TextView pond = TextOnItsBackgroundTest.shownWord(shown, "Pond");
        TGetPunchRecordRsp none = new TGetPunchRecordRsp();
        none.record_list = new ArrayList<TPunchItem>();
        none.next_index = -1;
        // The 5202 reply is switched to an empty list before the pull, and the sends are counted
        // so the refresh is seen as one more send.
        server.register(5202, none);
        final int sent = Collections.frequency(server.commands(), "GameBible/5202");
        Finger.drag(shown, 200, 700);
        waitUntil(() -> Collections.frequency(server.commands(), "GameBible/5202") > sent);
        // One more second of looper time lets the empty reply be applied before the final check.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitUntil(() -> !pond.isShown() || !"Pond".equals(pond.getText().toString()));
    }

    /**
     * Depth-first search that returns the first view of the given type, cast to ViewGroup; it
     * returns null when none matches.
     */
    private static ViewGroup find(View view, Class<?> type) {
        if (type.isInstance(view))
            return (ViewGroup) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The commenter's uid equals the comment id; for example, reply(52, "Thanks") gives uid 52,
     * named "User52".
     */
    private static TTopicCommentBaseInfo reply(long id, String content) {
        TTopicCommentBaseInfo info = new TTopicCommentBaseInfo();
        info.comment_id = id;
        info.content = content;
        info.user_info = new TUserInfo();
        info.user_info.uid = id;
        info.user_info.user_name = "User" + id;
        return info;
    }

    /** Opens the reader's own post 5 (3010) and waits until it has loaded; then 3010 has no reply again, as the other tests expect. */
    private static TopicDetailActivity openMyPost() throws Exception {
        return open(myPost());
    }

    /** Opens post 5 served as the given reply, as openMyPost does. */
    private static TopicDetailActivity open(TGetTopicInfoRsp post) throws Exception {
        // Registered before the activity is built, so its first 3010 request gets this post.
        server.register(3010, post);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("pictext_id", 5L);
        final TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.topic != null;
            }
        });
        // Refused after loading, so any later 3010 request in the test gets no post.
        server.refuse(3010, WnsTestServer.NO_REPLY_REGISTERED);
        return activity;
    }

    /** The reader's own text post 5 in channel 3. */
    private static TGetTopicInfoRsp myPost() {
        // Post 5, with the text "my post", no pictures, and channel 3, "Frogs", encoded into
        // channel_content; callers may replace type and type_content.
        TPictextInfoV2 text = new TPictextInfoV2();
        text.text = "my post";
        text.pic_list = new ArrayList<TPicItem>();
        TTopicPindao channel = new TTopicPindao();
        channel.pindao_id = 3;
        channel.pindao_name = "Frogs";
        TGetTopicInfoRsp post = new TGetTopicInfoRsp();
        post.topic_detail = new TTopicInfo();
        post.topic_detail.base_info = new TTopicBaseInfo();
        post.topic_detail.base_info.topic_id = 5;
        post.topic_detail.base_info.type_content = text.toByteArray();
        post.topic_detail.base_info.user = new TUserInfo();
        post.topic_detail.base_info.user.user_name = "Me";
        post.topic_detail.base_info.user.face = "";
        post.topic_detail.extra_info = new TTopicExtraInfo();
        post.topic_detail.extra_info.channel_content = channel.toByteArray();
        // the reader's own post (the test user's id, 0): the menu offers to delete it
        post.pindao_role_info = new TPindaoRoleInfo();
        return post;
    }

    private static void click(Dialog dialog, String text) {
        // Fails the test when no view with that text takes the click.
        assertTrue(click(dialog.getWindow().getDecorView(), text));
    }

    /**
     * Depth-first: it clicks the first TextView whose text equals the given text and returns
     * performClick's result; the search stops at the first true.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (click(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The condition is called once more after the loop, for the assertion, so it must be safe
        // to call again. The command log is printed as the failure message.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(server.commands().toString(), condition.call());
    }
}

/*
 * Each test starts PublishActivity, or a related screen, through its static start method from a
 * host activity, takes the started intent from the host's shadow and builds the activity from it.
 * Replies to the numbered commands come from a static WnsTestServer, and a listener added to the
 * PublishManager singleton collects posts that succeed; the tests then decode the request bodies
 * the server received. Mentions go through openPicker() and tapAndReturn(), which build the user
 * picker from the recorded intent for result and hand its result back to the publish screen by
 * hand, since Robolectric does not deliver it between activities on its own.
 */
package com.tencent.gamebible.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.component.utils.Base64Util;

import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TextOnItsBackgroundTest;
import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.PreviewImageActivityTest;
import com.tencent.gamebible.picture.PublishPicPickerActivity;
import com.tencent.gamebible.jce.GameBible.TEditGameTagRsp;
import com.tencent.gamebible.jce.GameBible.TGetAtListRsp;
import com.tencent.gamebible.jce.GameBible.TParseOutlinkArticleInfoRsp;
import com.tencent.gamebible.jce.GameBible.TPublishOuterlinkV2Req;
import com.tencent.gamebible.jce.GameBible.TPublishOuterlinkV2Rsp;
import com.tencent.gamebible.jce.GameBible.TPublishTopicReq;
import com.tencent.gamebible.jce.GameBible.TPublishTopicRsp;
import com.tencent.gamebible.jce.GameBible.TRspInfo;
import com.tencent.gamebible.jce.GameBible.TUploadPictureRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.controller.PublishChannelPictextController;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Publishing a picture-text post to a channel: the photo goes up first (fast upload 251), then the
 * post (3002) with the two users mentioned in the editor (each an "@" typed, then a tap in the
 * picker it opens, which lists 3016) in its at_list; the screen closes with RESULT_OK. A
 * make-friends post's auth photo, picked from its photo cell, goes up over HTTP (no fast upload)
 * before the post (5357), which carries the uploaded photo's URL. A picked picture leaves the add cell in
 * view; the publish guide closes on a tap. On the link editor a tap in the comment field opens the face
 * panel below the URL, title and comment fields, and the comment typed there, after a tap in the URL field and back, goes
 * with the post (3013) while the URL keeps its own.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    /**
     * Shared by every test in the class and created once, before any activity starts.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Points the client's debug server setting at this server, so every publish command in the
        // class reaches it.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void pictextWithPictureAndMentionIsPublished() throws Exception {
        // The server is shared, so the commands already on it are counted and later dropped from
        // the check.
        int before = server.commands().size();
        TUploadPictureRsp uploaded = new TUploadPictureRsp();
        uploaded.pic_id = "p1";
        uploaded.pic_url = "http://127.0.0.1/p1.jpg";
        // Registered before anything is sent, so the upload finds its reply waiting.
        server.register(251, uploaded);
        server.register(3002, new TPublishTopicRsp());

        // The publish steps run as a signed-in user; the uid only has to differ from no one.
        TestAccount.signIn(1001);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        pictures.add(new Picture(photo.getPath()));
        // Channel and picture are set on the PublishManager singleton before the screen starts,
        // and the bean checked later carries channel 77.
        PublishManager.getInstance().getParams().setChannelId(77L);
        PublishManager.getInstance().getParams().setImages(pictures);

        final List<PublishBean> published = new ArrayList<PublishBean>();
        // Collects each bean reported as published; the test waits on this list.
        PublishManager.getInstance().addListener(new PublishListener.PublishListenerAdapter() {
            @Override
            public void onPublishSuccess(PublishBean bean) {
                published.add(bean);
            }
        });

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishActivity.startPictext(host, 5);
        Intent started = shadowOf(host).getNextStartedActivity();
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, started).setup().get();
        // The first controller is cast to the picture-text editor; the cast throws if the screen
        // holds another kind first.
        PublishChannelPictextController editor = (PublishChannelPictextController) activity.controllers.get(0);
        TGetAtListRsp users = new TGetAtListRsp();
        users.next_index = -1;
        users.user_list = new ArrayList<TUserInfo>(Arrays.asList(user(7, "Ann"), user(8, "Bo")));
        server.register(3016, users);
        editor.getEditText().setText("gg ");
        // Cursor at the end of "gg ", so the "@" typed next goes after the space.
        editor.getEditText().setSelection(3);
        // Row 0 is Ann, row 1 Bo, in the order the 3016 reply lists them.
        mention(activity, editor.getEditText(), 0);
        // A space keeps the second "@" apart from the first mention.
        editor.getEditText().getText().append(" ");
        mention(activity, editor.getEditText(), 1);
        ArrayList<View> publishButton = new ArrayList<View>();
        // The publish button is found by its text, string pu, in the title bar.
        activity.getTitleBar().findViewsWithText(publishButton, activity.getString(R.string.pu), View.FIND_VIEWS_WITH_TEXT);
        publishButton.get(0).performClick();

        long deadline = System.currentTimeMillis() + 30000;
        // Waits for both the success callback and the screen finishing, or 30 seconds.
        while ((published.isEmpty() || !activity.isFinishing()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, published.size());
        PublishBean bean = published.get(0);
        assertEquals(77L, bean.channelId);
        assertEquals(2, bean.atUserList.size());
        assertEquals(7L, bean.atUserList.get(0).uid);
        assertEquals("Ann", bean.atUserList.get(0).user_name);
        // the post as the server got it names both
        TPublishTopicReq post = new TPublishTopicReq();
        // Decodes the Jce body the server stored for 3002, to check what was really sent.
        post.readFrom(new JceInputStream(server.body(3002)));
        assertNotNull(post.at_list);
        assertEquals(2, post.at_list.size());
        assertEquals(7L, post.at_list.get(0).uid);
        assertEquals("Ann", post.at_list.get(0).user_name);
        assertEquals(8L, post.at_list.get(1).uid);
        assertEquals("Bo", post.at_list.get(1).user_name);
        // the app's own start requests may come in between: only the upload and the post count
        List<String> sent = new ArrayList<String>(server.commands());
        // Drops the commands that were on the server before this test.
        sent.subList(0, before).clear();
        // retainAll keeps order, so "[..., GameBible/100, GameBible/251, GameBible/3002]" filters
        // to "[GameBible/251, GameBible/3002]", proving the upload went before the post.
        sent.retainAll(Arrays.asList("GameBible/251", "GameBible/3002"));
        assertEquals("[GameBible/251, GameBible/3002]", sent.toString());
        assertTrue(activity.isFinishing());
        // RESULT_OK is checked only after the wait has seen the screen finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void friendPostUploadsItsAuthPhotoBeforeItIsSent() throws Exception {
        int before = server.commands().size();
        server.register(5357, new TEditGameTagRsp());
        final BlockingQueue<String> uploads = new LinkedBlockingQueue<String>();
        // Port 0 lets the system pick a free port, read back below for the proxy setting.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Records each request URI, so the count of uploads can be checked.
                uploads.add(exchange.getRequestURI().toString());
                TUploadPictureRsp uploaded = new TUploadPictureRsp();
                uploaded.pic_id = "a1";
                uploaded.pic_url = "http://127.0.0.1/a1.jpg";
                TRspInfo info = new TRspInfo();
                // The upload reply is Jce-encoded inside TRspInfo.rspBuff, and the whole TRspInfo
                // is Jce-encoded then Base64-encoded as the HTTP body.
                info.rspBuff = encode(uploaded);
                byte[] reply = Base64Util.encode(encode(info)).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The standard http.proxyHost and http.proxyPort properties route plain HTTP through this
        // local server, whatever host the app names.
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));

        TestAccount.signIn(1001);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "auth.png");
        FileOutputStream file = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        file.close();
        final List<PublishBean> published = new ArrayList<PublishBean>();
        PublishManager.getInstance().addListener(new PublishListener.PublishListenerAdapter() {
            @Override
            public void onPublishSuccess(PublishBean bean) {
                published.add(bean);
            }
        });

        ChannelGameTagInfo tagInfo = new ChannelGameTagInfo();
        tagInfo.gameid = 9;
        tagInfo.tagMode = 1;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishActivity.startFriend(host, tagInfo, 301);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Runs work posted during setup before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.a9i)).setText("12345");
        ((TextView) activity.findViewById(R.id.a9j)).setText("hi");
        AdapterView<?> authPhotos = (AdapterView<?>) activity.findViewById(R.id.a9q);
        // A click on position 0 of the auth photo list asks for a picture.
        authPhotos.performItemClick(null, 0, 0);
        // The picture request must go out with request code 1024, the code the result is sent back
        // with.
        assertEquals(1024, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The picker's answer is handed straight to the activity: one path in the "picture_array"
        // extra.
        activity.onActivityResult(1024, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picture_array", new ArrayList<String>(Arrays.asList(photo.getPath()))));
        ArrayList<View> publishButton = new ArrayList<View>();
        activity.getTitleBar().findViewsWithText(publishButton, activity.getString(R.string.pu), View.FIND_VIEWS_WITH_TEXT);
        publishButton.get(0).performClick();

        long deadline = System.currentTimeMillis() + 30000;
        while (published.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Stopped once the wait ends, whether or not the post went out.
        http.stop(0);
        assertEquals(1, published.size());
        // Exactly one HTTP upload reached the local server.
        assertEquals(1, uploads.size());
        // The second auth entry carries the URL from the HTTP reply as its auth picture.
        assertEquals("[http://127.0.0.1/a1.jpg]", published.get(0).makeFriend.config.auth_info.get(1).vt_auth_pic.toString());
        List<String> sent = new ArrayList<String>(server.commands());
        sent.subList(0, before).clear();
        // Keeps only these two commands, in the order sent, and checks their sequence.
        sent.retainAll(Arrays.asList("GameBible/251", "GameBible/5357"));
        assertEquals("[GameBible/251, GameBible/5357]", sent.toString());
    }

    @Test
    public void theAddCellStaysBesideAPickedPicture() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "one.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        PublishManager.getInstance().getParams().setImages(new ArrayList<Picture>(Arrays.asList(new Picture(photo.getPath()))));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishActivity.startPictext(host, 5);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        // An exact 480 by 800 measure and layout make the adapter view create its cells.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // the picture and the add cell
        assertEquals(2, ((AdapterView<?>) activity.findViewById(R.id.a9q)).getChildCount());
    }

    /** The picture-text word editor's Next reads on its bar (nothing in the app opens the editor: its own launch does). */
    @Test
    public void theWordEditorsNextReadsOnItsBar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched with no pictures, empty text and 3.
        PublishPictextInputWordActivity.launch(host, new ArrayList<Picture>(), "", 3);
        PublishPictextInputWordActivity editor = Robolectric.buildActivity(PublishPictextInputWordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ArrayList<View> next = new ArrayList<View>();
        // Next is found by its text, string gm, in the editor's title bar.
        editor.getTitleBar().findViewsWithText(next, editor.getString(R.string.gm), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(next.get(0).isShown());
        TextOnItsBackgroundTest.assertReads((TextView) next.get(0),
                ((ColorDrawable) editor.getTitleBar().getBackgroundView().getBackground()).getColor());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aLinkPostsCommentIsTypedAboveTheFacePanel() throws Exception {
        Finger.forgetTheLastTap();
        TParseOutlinkArticleInfoRsp parsed = new TParseOutlinkArticleInfoRsp();
        parsed.title = "A page";
        // The parse reply's title is what fills the title field once a URL is typed.
        server.register(272, parsed);
        server.register(3013, new TPublishOuterlinkV2Rsp());
        TestAccount.signIn(1002);
        PublishManager.getInstance().getParams().setChannelId(78L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishActivity.startOutlink(host, 2);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView url = (TextView) activity.findViewById(R.id.a9r);
        TextView title = (TextView) activity.findViewById(R.id.ct);
        EditText comment = (EditText) activity.findViewById(R.id.f9);
        // Typing a URL sends the parse request whose reply fills the title.
        url.setText("http://127.0.0.1/a");
        long deadline = System.currentTimeMillis() + 30000;
        // Waits up to 30 seconds for the title field to be filled from the 272 reply.
        while (title.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Comment, then URL, then comment again: the comment field must end up focused after focus
        // has moved away once.
        Finger.tap(root, comment);
        Finger.tap(root, url);
        Finger.tap(root, comment);
        View panel = activity.findViewById(R.id.a9b);
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        // The panel's top in window coordinates, the line every field must stay above.
        int panelTop = at[1];
        // The panel must show, have height and start inside the 800-pixel-tall window.
        assertTrue(panel.isShown() && panel.getHeight() > 0 && panelTop < 800);
        ArrayList<View> faces = new ArrayList<View>();
        panel.findViewsWithText(faces, "表情", View.FIND_VIEWS_WITH_TEXT);
        // Taps the panel's tab found by its label text.
        Finger.tap(root, faces.get(0));
        assertTrue("the face panel is see-through", panel.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) panel.getBackground()).getAlpha() == 255);
        for (View field : new View[] {url, title, comment}) {
            field.getLocationInWindow(at);
            assertTrue("field " + at[1] + "+" + field.getHeight() + ", panel at " + panelTop,
                    field.getHeight() > 0 && at[1] + field.getHeight() <= panelTop);
        }
        assertTrue("only the comment shows a cursor", comment.isFocused() && !url.isFocused());
        // The virtual keyboard's character map turns the text into key events; dispatched to the
        // activity, they reach the focused comment field.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("worth a read".toCharArray())) {
            activity.dispatchKeyEvent(key);
        }
        ArrayList<View> publishButton = new ArrayList<View>();
        activity.getTitleBar().findViewsWithText(publishButton, activity.getString(R.string.pu), View.FIND_VIEWS_WITH_TEXT);
        final List<PublishBean> published = new ArrayList<PublishBean>();
        // Added only now, so no earlier success from another test is counted.
        PublishManager.getInstance().addListener(new PublishListener.PublishListenerAdapter() {
            @Override
            public void onPublishSuccess(PublishBean bean) {
                published.add(bean);
            }
        });
        Finger.tap(root, publishButton.get(0));
        deadline = System.currentTimeMillis() + 30000;
        while (published.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TPublishOuterlinkV2Req post = new TPublishOuterlinkV2Req();
        // The 3013 body must carry the typed comment as recommend, the URL unchanged and channel
        // 78.
        post.readFrom(new JceInputStream(server.body(3013)));
        assertEquals("worth a read", post.recommend);
        assertEquals("http://127.0.0.1/a", post.url);
        assertEquals(78L, post.pindao_id);
    }

    /** With a picture picked, the picture picker's ready button (blue words, set by the picker) reads on what is drawn behind it. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePicturePickersReadyButtonReadsWithAPicturePicked() throws Exception {
        // One picture in the MediaStore, so the picker shows a cell for it.
        PreviewImageActivityTest.putAPictureInMediaStore("pick.png");
        // An empty picture list leaves the add cell as the grid's only child.
        PublishManager.getInstance().getParams().setImages(new ArrayList<Picture>());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishActivity.startPictext(host, 5);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Finger.forgetTheLastTap();
        // the add-picture cell, the only one
        Finger.tap(activity.getWindow().getDecorView(), ((AdapterView<?>) activity.findViewById(R.id.a9q)).getChildAt(0));
        PublishPicPickerActivity picker = Robolectric.buildActivity(PublishPicPickerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        AdapterView<?> grid = (AdapterView<?>) picker.findViewById(R.id.a3n);
        long deadline = System.currentTimeMillis() + 30000;
        // Two children means the camera cell and the one picture are laid out.
        while (grid.getChildCount() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = picker.getWindow().getDecorView();
        // the camera cell, then the picture: a tap on its check mark picks it
        Finger.tap(root, grid.getChildAt(1).findViewById(R.id.a3w));
        TextView ready = (TextView) picker.findViewById(R.id.a_f);
        // With a picture picked, the ready button must be enabled.
        assertTrue(ready.isEnabled());
        // The picker's whole window is drawn into a bitmap at its laid-out size, to sample what
        // lies behind the button.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        ready.getLocationInWindow(at);
        // beside its words, where only what is behind them is drawn
        TextOnItsBackgroundTest.assertReads(ready, shot.getPixel(at[0] + ready.getPaddingLeft() / 2, at[1] + ready.getHeight() / 2));
    }

    @Test
    public void theGuideClosesOnATapBelowItsTags() {
        // Built with no intent; the guide needs nothing passed to it.
        PublishGuideActivity guide = Robolectric.buildActivity(PublishGuideActivity.class).setup().get();
        View root = guide.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Laid out at 480 by 800 so the tap below lands on a measured view.
        root.layout(0, 0, 480, 800);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (240, 700) 50 ms apart make a tap low on the screen.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 700, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 240, 700, 0));
        // The tap's work runs on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theMentionPickersCloseReadsCloseAndPicksNoOne() throws Exception {
        Finger.forgetTheLastTap();
        TGetAtListRsp users = new TGetAtListRsp();
        users.next_index = -1;
        users.user_list = new ArrayList<TUserInfo>(Arrays.asList(user(9, "Cy")));
        server.register(3016, users);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishActivity.startPictext(host, 5);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText edit = ((PublishChannelPictextController) activity.controllers.get(0)).getEditText();
        RefreshableCommonListViewActivity page = openPicker(activity, edit);
        View close = page.findViewById(R.id.sn);
        // The text is compared only when the view is a TextView; otherwise null is compared, so
        // the failure shows the mismatch.
        assertEquals("Close", close instanceof TextView ? ((TextView) close).getText().toString() : null);
        // The close button must read on the decor view's background colour, which must be a
        // ColorDrawable.
        TextOnItsBackgroundTest.assertReads((TextView) close, ((ColorDrawable) page.getWindow().getDecorView().getBackground()).getColor());
        tapAndReturn(activity, page, close);
        // Closing handed nothing back, so the field still holds only the typed "@".
        assertEquals("@", edit.getText().toString());
    }

    /** Types "@" at the cursor, and taps the user in that row of the picker it opens; the pick comes back to the publish screen. */
    private static void mention(PublishActivity activity, EditText edit, int row) throws Exception {
        RefreshableCommonListViewActivity page = openPicker(activity, edit);
        ListView list = page.getListView().getInnerListView();
        // The child index counts headers and subtracts the first visible position: with one
        // header, row 1 and the list at the top, that is child 2.
        tapAndReturn(activity, page, list.getChildAt(list.getHeaderViewsCount() + row - list.getFirstVisiblePosition()));
    }

    /** Types "@" at the cursor and opens the picker it starts, laid out at 480x800 once its users are listed. */
    private static RefreshableCommonListViewActivity openPicker(PublishActivity activity, EditText edit) throws Exception {
        // Inserting "@" at the cursor is what makes the screen start the picker.
        edit.getText().insert(edit.getSelectionStart(), "@");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker must be started for a result with request code 126.
        assertEquals(126, picker.requestCode);
        RefreshableCommonListViewActivity page = Robolectric
                .buildActivity(RefreshableCommonListViewActivity.class, picker.intent).setup().get();
        ListView list = page.getListView().getInnerListView();
        long deadline = System.currentTimeMillis() + 30000;
        // A count equal to headers plus footers means no user rows yet; loops until one comes or
        // 30 seconds pass.
        while (list.getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount()
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Laid out at 480 by 800 so the list creates the child views that mention() reads by
        // index.
        root.layout(0, 0, 480, 800);
        return page;
    }

    /** A finger taps the view on the picker, which finishes; what it hands back reaches the publish screen. */
    private static void tapAndReturn(PublishActivity activity, RefreshableCommonListViewActivity page, View view) throws Exception {
        Finger.tap(page.getWindow().getDecorView(), view);
        // The tap must finish the picker before its result is handed back.
        assertTrue(page.isFinishing());
        // The picker's result code and intent are delivered to the publish screen as its activity
        // result, keyed by the picker's own intent.
        shadowOf(activity).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    private static TUserInfo user(long uid, String name) {
        TUserInfo user = new TUserInfo();
        user.uid = uid;
        user.user_name = name;
        return user;
    }

    /**
     * Serializes the struct to Jce bytes, used for the HTTP upload reply.
     */
    private static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return out.toByteArray();
    }
}

package com.tencent.gamebible.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.TPublishTopicRsp;
import com.tencent.gamebible.jce.GameBible.TUploadPictureRsp;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.controller.PublishChannelPictextController;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Publishing a picture-text post to a channel: the photo goes up first (fast upload 251), then the
 * post (3002) with the @-mention picked in the editor; the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void pictextWithPictureAndMentionIsPublished() throws Exception {
        TUploadPictureRsp uploaded = new TUploadPictureRsp();
        uploaded.pic_id = "p1";
        uploaded.pic_url = "http://127.0.0.1/p1.jpg";
        server.register(251, uploaded);
        server.register(3002, new TPublishTopicRsp());

        BibleUserInfo me = new BibleUserInfo();
        me.userId = 1001;
        me.ticket = new Ticket();
        me.ticket.accessTokenData = new byte[] {1, 2, 3};
        LoginManager.getInstance().init();
        LoginManager.getInstance().saveUserInfo(me);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        pictures.add(new Picture(photo.getPath()));
        PublishManager.getInstance().getParams().setChannelId(77L);
        PublishManager.getInstance().getParams().setImages(pictures);

        final List<PublishBean> published = new ArrayList<PublishBean>();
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
        PublishChannelPictextController editor = (PublishChannelPictextController) activity.controllers.get(0);
        editor.getEditText().setText("gg @");
        editor.getEditText().setSelection(4);
        SimpleUserInfo ann = new SimpleUserInfo();
        ann.uid = 7;
        ann.userName = "Ann";
        activity.onActivityResult(126, Activity.RESULT_OK, new Intent().putExtra("userinfo", ann));
        ArrayList<View> publishButton = new ArrayList<View>();
        activity.getTitleBar().findViewsWithText(publishButton, activity.getString(R.string.pu), View.FIND_VIEWS_WITH_TEXT);
        publishButton.get(0).performClick();

        long deadline = System.currentTimeMillis() + 30000;
        while ((published.isEmpty() || !activity.isFinishing()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, published.size());
        PublishBean bean = published.get(0);
        assertEquals(77L, bean.channelId);
        assertEquals(1, bean.atUserList.size());
        assertEquals(7L, bean.atUserList.get(0).uid);
        assertEquals("Ann", bean.atUserList.get(0).user_name);
        // the app's own start requests may come in between: only the upload and the post count
        List<String> sent = new ArrayList<String>(server.commands());
        sent.retainAll(Arrays.asList("GameBible/251", "GameBible/3002"));
        assertEquals("[GameBible/251, GameBible/3002]", sent.toString());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

package com.tencent.gamebible.channel.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetTopicInfoRsp;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;
import com.tencent.gamebible.jce.GameBible.TPindaoRoleInfo;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Post detail (topic 3010): a post that fails to load shows the error page, and a tap on it loads again;
 * a post deleted from its header's menu (3009) closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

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
        TopicDetailActivity.start(app, 42L, 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();

        long deadline = System.currentTimeMillis() + 30000;
        TextView error = null;
        while ((error == null || !error.isShown() || TextUtils.isEmpty(error.getText()))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            error = (TextView) activity.findViewById(R.id.af6);
        }
        assertTrue(error.isShown() && !TextUtils.isEmpty(error.getText()));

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
        server.register(3010, post);
        server.register(3009, new TPindaoRoleInfo());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("pictext_id", 5L);
        final TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.topic != null;
            }
        });
        // as the other test expects: no reply for 3010
        server.refuse(3010, WnsTestServer.NO_REPLY_REGISTERED);
        // a tap, a while after the page opened (the header drops taps in quick succession)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.ajw).performClick();
        click(ShadowDialog.getLatestDialog(), "删除");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.si).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    private static void click(Dialog dialog, String text) {
        assertTrue(click(dialog.getWindow().getDecorView(), text));
    }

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
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(server.commands().toString(), condition.call());
    }
}

/*
 * Checks that the home headline fragment asks for start index 0 when the list is pulled, even
 * though the first reply gave next index 20. A local WnsTestServer answers command 1230 with one
 * registered page and records each command and its body. The test counts the 1230 commands it
 * receives and waits until that count is reached, the list has rows and no pull is running. Only
 * then does it pull the list and decode what was sent.
 */
package com.tencent.gamebible.home.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.qq.taf.jce.JceInputStream;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.THeadlineInfo;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;
import com.tencent.gamebible.jce.GameBible.TPindaoHeadlineListReq;
import com.tencent.gamebible.jce.GameBible.TPindaoHeadlineListRsp;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home headline page: its feed (1230) loads in pages, and a pull reloads it from the first. */
@RunWith(RobolectricTestRunner.class)
public class HomeHeadLineFragmentTest {

    /**
     * Shared by all tests of the class; created once in startServer before any of them runs.
     */
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Points the client's debug server setting at the local server, so requests the app sends
        // go there.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aPullAfterTheFirstPageAsksForTheFirstPageAgain() throws Exception {
        // The single headline carries its post as serialized TPictextInfoV2 bytes and an empty
        // channel record as TTopicPindao bytes, giving the list one row to show.
        TPictextInfoV2 text = new TPictextInfoV2();
        text.text = "headline post";
        text.pic_list = new ArrayList<TPicItem>();
        THeadlineInfo headline = new THeadlineInfo();
        headline.topic = new TTopicInfo();
        headline.topic.base_info = new TTopicBaseInfo();
        headline.topic.base_info.topic_id = 7301;
        headline.topic.base_info.type_content = text.toByteArray();
        headline.topic.base_info.user = new TUserInfo();
        headline.topic.extra_info = new TTopicExtraInfo();
        headline.topic.extra_info.channel_content = new TTopicPindao().toByteArray();
        TPindaoHeadlineListRsp page = new TPindaoHeadlineListRsp();
        page.list = new ArrayList<THeadlineInfo>();
        page.list.add(headline);
        // Next index 20 is where a following page would start; the final assertion shows a pull
        // does not use it.
        page.next_index = 20;
        // Every 1230 request gets this same page back.
        server.register(1230, page);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeHeadLineFragment home = new HomeHeadLineFragment();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        PullToRefreshListView list = (PullToRefreshListView) home.getView().findViewById(R.id.ut);
        // The first load sends exactly one 1230 request.
        waitForRequests(list, 1);

        // the user pulls the page down once the first page (next index 20) has come
        list.setRefreshing();
        waitForRequests(list, 2);
        TPindaoHeadlineListReq sent = new TPindaoHeadlineListReq();
        // Decodes the body the server recorded for 1230 into the request type, so its start index
        // can be read.
        sent.readFrom(new JceInputStream(server.body(1230)));
        assertEquals(0, sent.start_index);
    }

    /** Waits until the page has sent n feed requests and shows the last reply, its pull ended. */
    private static void waitForRequests(PullToRefreshListView list, int n) throws Exception {
        // The deadline is in real time: the loop ends when all three conditions hold or after 30
        // seconds, and the assertions below report a timeout as a failure.
        long deadline = System.currentTimeMillis() + 30000;
        while (!(requests() == n && list.getInnerListView().getAdapter().getCount() > 0 && !list.isRefreshing())
                && System.currentTimeMillis() < deadline) {
            // idleFor moves the main looper's clock 50 ms and runs due tasks, while the sleep
            // gives the network thread real time to deliver the reply.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A further 500 ms lets tasks posted after the reply finish before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(n, requests());
        assertTrue(list.getInnerListView().getAdapter().getCount() > 0);
    }

    /**
     * Counts only commands ending in "/1230"; for example, "GameBible/1230", "GameBible/4001" and
     * "GameBible/1230" give 2.
     */
    private static int requests() {
        int n = 0;
        for (String cmd : server.commands())
            if (cmd.endsWith("/1230"))
                n++;
        return n;
    }
}

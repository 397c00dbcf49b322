/*
 * Exercises ChannelPKRankingPresenter directly, with no activity on screen. Command 5253 is
 * answered with two channels, and requestRankList runs until its callback fires.
 * loadCachedRankList must then return those two channels. Both callbacks append to one shared
 * list, so its size shows how far the test has got, and waitFor pumps the main looper until that
 * size is reached. The order matters: the cache is read only after the network result has been
 * handled.
 */
package com.tencent.gamebible.channel.pk.ranking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.PindaoPkRankInfo;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKRankListRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EntityDao;

/** The first ranking page is kept, so the next opening of the ranking shows it before the server answers. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPKRankingPresenterTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aRefreshedFirstPageIsTheCachedRanking() throws Exception {
        TGetPindaoPKRankListRsp list = new TGetPindaoPKRankListRsp();
        list.pindaoPKRankInfoList = new ArrayList<PindaoPkRankInfo>();
        // Channels are added as rank 2 (id 12) then rank 1 (id 11), so the reply lists "pk channel
        // 2" first. The cached list must nonetheless start with "pk channel 1".
        for (int rank = 2; rank >= 1; rank--) {
            PindaoPkRankInfo channel = new PindaoPkRankInfo();
            channel.pindaoId = 10 + rank;
            channel.pindaoName = "pk channel " + rank;
            channel.rank = rank;
            list.pindaoPKRankInfoList.add(channel);
        }
        server.register(5253, list);
        // Index 0 receives the network result and index 1 the cached list. It is final so the
        // anonymous callbacks can add to it.
        final List<Object> got = new ArrayList<Object>();
        ChannelPKRankingPresenter presenter = new ChannelPKRankingPresenter();
        // No activity is handed to the callback; only handleResult matters here.
        presenter.requestRankList(new ActivityRequestCallback<Object>(null) {
            @Override
            protected void handleResult(int cmd, RequestType type, Object result, Object... extra) {
                got.add(result);
            }
        });
        // Returns only after the first result has arrived, so the cache read below comes after
        // this request was handled.
        waitFor(got, 1);

        presenter.loadCachedRankList(new EntityDao.ResultCallback<ChannelPKRankingInfo>() {
            @Override
            public void onResult(List<ChannelPKRankingInfo> cached) {
                got.add(cached);
            }
        });
        waitFor(got, 2);
        // Unchecked cast; index 1 is whatever the second callback added.
        List<ChannelPKRankingInfo> cached = (List<ChannelPKRankingInfo>) got.get(1);
        assertEquals(2, cached.size());
        assertEquals("pk channel 1", cached.get(0).channelName);
    }

    private static void waitFor(List<Object> got, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (got.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Fails with the actual size if the deadline passed. It also fails if more results than
        // count have arrived.
        assertEquals(count, got.size());
    }
}

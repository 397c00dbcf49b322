package com.tencent.gamebible.home;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qq.taf.jce.JceInputStream;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoReq;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoBriefInfo;
import com.tencent.gamebible.jce.GameBible.TUserPindaoInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel tab: my channels (2008) are fetched page after page until the server says the end. */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelFragmentTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    /** A page of two channels the list drops (no entry in the user's map), more to come: the next request starts after them, not at the same page. */
    @Test
    public void aPageOfDroppedChannelsIsNotAskedForAgain() throws Exception {
        TestAccount.signIn(2008);
        TGetUserPindaoRsp page = new TGetUserPindaoRsp();
        page.userPindaoList = new ArrayList<TPindaoBriefInfo>(Collections.nCopies(2, new TPindaoBriefInfo()));
        page.userPindaoInfoMap = new HashMap<Long, TUserPindaoInfo>();
        page.isEnd = false;
        server.register(2008, page);
        Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 1)).setup();
        long deadline = System.currentTimeMillis() + 30000;
        while (Collections.frequency(server.commands(), "GameBible/2008") < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the server says more each time: the pages go on, none asked for twice
        TGetUserPindaoReq later = new TGetUserPindaoReq();
        later.readFrom(new JceInputStream(server.body(2008)));
        assertNotEquals(0, later.index);
    }
}

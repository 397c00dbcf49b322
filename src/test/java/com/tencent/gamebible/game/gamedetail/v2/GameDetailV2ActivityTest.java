package com.tencent.gamebible.game.gamedetail.v2;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.jce.GameBible.TAndroidExtInfo;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TGetGameTotalRatesRsp;
import com.tencent.gamebible.jce.GameBible.TGetNewGameDetailRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRRInfoListRsp;
import com.tencent.gamebible.jce.GameBible.TNewGameBaseInfo;
import com.tencent.gamebible.jce.GameBible.UserGameRRInfo;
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

/** Job 15, game page: the detail (5660), its rating (5651) and the players' reviews (5652) show on the page. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailV2ActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theGamePageShowsDetailRatingAndReviews() throws Exception {
        TGetNewGameDetailRsp detail = new TGetNewGameDetailRsp();
        detail.base_info = new TNewGameBaseInfo();
        detail.base_info.game_id = 9;
        detail.base_info.game_name = "Rocket";
        detail.base_info.recommend_desc = "fly far";
        detail.android_ext_info = new TAndroidExtInfo();
        detail.android_ext_info.pkg_name = "com.example.rocket";
        detail.android_ext_info.download_url = "http://127.0.0.1:1/rocket.apk";
        server.register(5660, detail);
        TGetGameTotalRatesRsp rates = new TGetGameTotalRatesRsp();
        rates.ave_rate = "8.5";
        rates.rate_count = 12;
        server.register(5651, rates);
        UserGameRRInfo review = new UserGameRRInfo();
        review.rate = 4;
        review.review = "great game";
        review.user_info = new TBriefUserInfo();
        review.user_info.userName = "ann";
        review.user_info.face = "";
        TGetUserGameRRInfoListRsp reviews = new TGetUserGameRRInfoListRsp();
        reviews.next_index = -1;
        reviews.user_game_rrinfos = new ArrayList<UserGameRRInfo>();
        reviews.user_game_rrinfos.add(review);
        server.register(5652, reviews);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailV2Activity.class).putExtra("game_id", 9L);
        GameDetailV2Activity activity = Robolectric.buildActivity(GameDetailV2Activity.class, intent).setup().get();
        // The three replies land in any order: wait (30 s at most) until all of them show.
        String[] shown = {"|Rocket|", "|fly far|", "|8.5", "|ann|", "|great game|"};
        StringBuilder texts = new StringBuilder();
        String missing = shown[0];
        for (long end = System.currentTimeMillis() + 30000; missing != null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            View page = activity.getWindow().getDecorView();
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 8000);
            texts.setLength(0);
            collect(page, texts.append('|'));
            missing = null;
            for (String one : shown)
                if (missing == null && texts.indexOf(one) < 0)
                    missing = one;
        }
        assertNull(missing + " not in " + texts, missing);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}

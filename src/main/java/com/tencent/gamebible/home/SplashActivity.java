/*
 * Launch screen that branches on login state. A logged-out user gets SplashExitTask after 1000 ms
 * while guide animation frames start loading. A logged-in user has a cached splash operation
 * queried through SplashCacheListener; a shown operation fades out 500 ms later, and
 * jumpToChannelDelayed schedules navigation to a channel. Push clicks are handled on resume, and
 * the push manager is told on pause.
 */
package com.tencent.gamebible.home;

import android.os.Bundle;
import android.os.Handler;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.channel.pk.splash.SplashDataManager;
import com.tencent.gamebible.channel.pk.splash.SplashOpertion;
import com.tencent.gamebible.channel.pk.splash.SplashOpertionView;
import com.tencent.gamebible.game.guidepage.view.GuideStartAnimView;
import com.tencent.gamebible.login.LoginManager;

import unnamed.Callback;
import unnamed.GbXgPushManager;
import unnamed.Logger2;
import unnamed.XgPushClickHandler;

public class SplashActivity extends CommonControlActivity {

    private Handler handler = new Handler();

    SplashDataManager splashManager;

    private XGPushClickedResult pushClickedResult = null;

    /**
     * An XG notification click or a push broadcast click opens its target from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        XgPushClickHandler.getInstance().handleActivityStart(this, getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        GbXgPushManager.getInstance().onActivityStopped(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.b3);

        if (!LoginManager.getInstance().isLoggedIn()) {
            postDelayed(new SplashExitTask(this), 1000);
            GuideStartAnimView.FrameCache.getInstance().startLoader();
        } else {
            splashManager = new SplashDataManager();
            // opertionCallback is a field initializer, so it is already assigned when onCreate
            // runs even though it is declared further down.
            splashManager.queryCachedSplash(opertionCallback);
        }
        super.onCreate(savedInstanceState);
    }

    private Callback<SplashOpertion> opertionCallback = new SplashCacheListener(this);

    void showSplashOperation(SplashOpertion opertion) {
        SplashOpertionView opertionView = (SplashOpertionView) findViewById(R.id.ir);
        opertionView.setSplashChannleInfo(opertion);

        // The fade-out is posted on handler, so onDestroy cancels it if the activity is destroyed
        // within 500 ms.
        handler.postDelayed(new SplashFadeOutTask(this), 500);

    }

    public void jumpToChannelDelayed(long delay, final String channelId) {
        Logger2.log( new Object[]{
                "delay:", delay,
                "channelId:", channelId
        });
        // delay is in milliseconds, as Handler.postDelayed expects. A navigation still pending
        // when the activity is destroyed is cancelled there.
        handler.postDelayed(new SplashNavigateTask(this, channelId), delay);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message posted on handler, meaning any pending
        // fade-out and navigation tasks. SplashExitTask goes through the inherited postDelayed
        // instead.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "splash_screen";
    }

}

/*
 * Runs GameWebView over Robolectric's shadowed android.webkit.WebView, the first child of the view
 * from getWebView().getView(). The first two tests drive loads directly with a minimal PluginHost
 * and advance the main looper 11 seconds to see the timeout listener and the error view react. The
 * third starts WebViewActivity from an intent and takes it through pause, resume and destroy,
 * checking the engine's parent, loaded URL, script bridge and destruction.
 */
package com.tencent.component.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PluginHost;
import unnamed.PluginManager;

/**
 * A page in the game web view (through the X5 stand-in to android.webkit): a page that never
 * finishes times out, one that finishes does not; in the app's web screen a page outlives the
 * screen's resume, still answers the script bridge, and is destroyed with the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameWebViewTest {

    @Test
    public void pageThatDoesNotFinishTimesOutAndOneThatFinishesDoesNot() {
        // Created only, not started or resumed.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        GameWebView gameWebView = new GameWebView(activity);
        gameWebView.setWebViewContext(new Host());
        gameWebView.setCallback(new PluginManager(gameWebView, null, new Host()));
        final int[] timeouts = {0};
        gameWebView.setTimeOutListener(new GameWebView.TimeoutListener() {
            @Override
            public void onTimeout(GameWebView view) {
                timeouts[0]++;
            }
        });
        // The engine's shadow records the URLs loaded and the client set on it.
        WebView engine = (WebView) ((ViewGroup) gameWebView.getWebView().getView()).getChildAt(0);

        gameWebView.loadUrl("http://127.0.0.1/page");
        assertEquals("http://127.0.0.1/page", shadowOf(engine).getLastLoadedUrl());
        // 11 seconds pass with no page finish, so the timeout fires once.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        assertEquals(1, timeouts[0]);

        gameWebView.loadUrl("http://127.0.0.1/other");
        // Reporting the finish through the engine's client, before time passes, keeps a second
        // timeout from firing.
        shadowOf(engine).getWebViewClient().onPageFinished(engine, "http://127.0.0.1/other");
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        assertEquals(1, timeouts[0]);
    }

    @Test
    public void tapOnTheErrorViewLoadsThePageAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        GameWebView gameWebView = new GameWebView(activity);
        final View[] errorView = new View[1];
        gameWebView.setWebViewContext(new Host() {
            @Override
            public View createView(Context context, String text) {
                // Keeps the view the host creates so the test can check and click it.
                return errorView[0] = new View(context);
            }
        });
        gameWebView.setCallback(new PluginManager(gameWebView, null, new Host()));
        WebView engine = (WebView) ((ViewGroup) gameWebView.getWebView().getView()).getChildAt(0);

        gameWebView.loadUrl("http://127.0.0.1/page");
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        // After the timeout the error view is shown.
        assertEquals(View.VISIBLE, errorView[0].getVisibility());

        errorView[0].performClick();
        // A click hides the error view; the engine's last loaded URL is then the page.
        assertEquals(View.GONE, errorView[0].getVisibility());
        assertEquals("http://127.0.0.1/page", shadowOf(engine).getLastLoadedUrl());
    }

    @Test
    public void pageInTheWebScreenSurvivesResumeAndIsDestroyedWithIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch records the intent on the host; the screen is built from it next.
        WebViewActivity.launch(host, "http://127.0.0.1/page");
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        GameWebView gameWebView = (GameWebView) screen.get().findViewById(R.id.akh);
        ViewGroup x5 = (ViewGroup) gameWebView.getWebView().getView();
        WebView engine = (WebView) x5.getChildAt(0);

        screen.pause().resume();
        // After pause and resume the engine sits in the same wrapper, neither moved nor destroyed.
        assertSame(x5, engine.getParent());
        assertFalse(shadowOf(engine).wasDestroyCalled());
        assertEquals("http://127.0.0.1/page", shadowOf(engine).getLastLoadedUrl());
        // The p parameter is percent-encoded JSON, {"topicId":9,"commentNum":37}; the client
        // returns true, handling the URL instead of loading it.
        assertTrue(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine,
                "jsbridge://topic/addFloatReplyPanel?p=%7B%22topicId%22%3A9%2C%22commentNum%22%3A37%7D"));
        ArrayList<View> count = new ArrayList<View>();
        // The comment count 37 from the bridge call appears as text in exactly one view under akj.
        screen.get().findViewById(R.id.akj).findViewsWithText(count, "37", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, count.size());

        // Full teardown of the screen destroys the engine.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(engine).wasDestroyCalled());
    }

    /**
     * Minimal PluginHost: plain views, empty title, URLs unchanged, no params, no URL handled,
     * activity starts ignored.
     */
    private static class Host implements PluginHost {
        public View createView(Context context, String url) {
            return new View(context);
        }

        public String getTitle() {
            return "";
        }

        public String resolveUrl(String url) {
            return url;
        }

        public HashMap<String, String> parseParams(String url) {
            return new HashMap<String, String>();
        }

        public boolean canHandle(String url) {
            return false;
        }

        public void startActivity(Intent intent) {
        }

        public void startActivityForResult(Intent intent, int requestCode) {
        }
    }
}

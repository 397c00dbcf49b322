package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * An exception that escapes on a pool thread reaches the handlers the start installs: the open
 * activities are finished and the crash is reported with the page it happened on. (The last link,
 * the patch handler, hands on to the host's default handler, which a plain JVM does not have: its
 * NullPointerException is printed after the report.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void aCrashOnAPoolThreadFinishesTheActivitiesAndIsReportedWithThePage() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final RuntimeException crash = new RuntimeException("pool crash");
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                throw crash;
            }
        });
        boolean reported = false;
        long deadline = System.currentTimeMillis() + 30000;
        while (!(reported && splash.isFinishing()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashReport")) {
                reported |= item.throwable == crash && item.msg.contains("activity :" + SplashActivity.class.getName());
            }
        }
        assertTrue(reported);
        assertTrue(splash.isFinishing());
    }
}

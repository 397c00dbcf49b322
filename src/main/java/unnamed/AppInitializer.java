package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tencent.component.app.ActivityDispatcher;
import com.tencent.component.app.AppLifecycleDispatcher;
import com.tencent.component.event.EventCenter;
import com.tencent.feedback.eup.CrashReport;

/**
 * 应用初始化：崩溃上报、异常处理、登录状态监听、当前页面记录。
 */
public class AppInitializer {

    private final Context context;

    /**
     * The user id the reporters were last given, written by LoginEventListener2 on event 3 (logout).
     */
    String userId;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init() {
        CrashReport.initCrashReport(context, new CrashReportListener(this));
        CrashHandler.getInstance().install(new LazyStartupExceptionHandler(this, context));
        // 监听登录(1)和登出(3)
        EventCenter.getInstance().addObserver(new LoginEventListener2(this), "login_manager", 1, 3);
        AppLifecycleDispatcher.getInstance().registerActivityCallback(new PageRecorder());
    }

    /**
     * Forgets the previous user's id.
     */
    void clearUserData() {
        userId = null;
    }

    /**
     * Keeps the resumed activity's name in RuntimeInfo for crash reports.
     */
    private static class PageRecorder extends ActivityDispatcher.LifecycleCallback {
        @Override
        public void onActivityResumed(Activity activity) {
            RuntimeInfo.PageInfo.getInstance().activityName = activity.getClass().getName();
        }
    }
}

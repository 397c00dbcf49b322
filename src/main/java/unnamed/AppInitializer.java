package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.component.event.EventCenter;
import com.tencent.feedback.eup.CrashReport;

/**
 * 应用初始化：崩溃上报、异常处理、登录状态监听、当前页面记录。
 */
public class AppInitializer {

    private final Context context;

    /**
     * The logged-in user's id, written by LoginEventListener2 on login.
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
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new PageRecorder());
        }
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
    private static class PageRecorder implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            RuntimeInfo.PageInfo.getInstance().activityName = activity.getClass().getName();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

/*
 * Crash-handler listener for deferred startup work. An ordinary exception is logged, the log is
 * flushed and the thread then sleeps half a second. A fatal exception closes all activities and
 * reports the throwable. Both callbacks return false.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.component.app.AppActivityManager;
import com.tencent.component.app.ExceptionReporter;

/**
 * 延迟初始化发生异常的处理流程
 */
class LazyStartupExceptionHandler
    implements CrashHandler.Listener
{

    @Override
    public boolean onException(Thread thread, Throwable tx)
    {
        LegacyLog.errorWithThrowable("LazyStartup", tx.getMessage(), tx);
        LegacyLog.flush();
        // The 500 ms sleep blocks the thread that threw the exception.
        SystemClock.sleep(500L);
        return false;
    }

    @Override
    public boolean onFatalException(Thread thread, Throwable tx)
    {
        AppActivityManager.getInstance(context).finishAll();
        ExceptionReporter.getInstance().report(tx);
        return false;
    }

    final AppInitializer owner;
    final Context context;

    LazyStartupExceptionHandler(AppInitializer owner, Context context)
    {
        super();
        this.owner = owner;
        this.context = context;
    }
}

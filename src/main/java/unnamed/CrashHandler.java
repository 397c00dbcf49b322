/*
 * A process-wide singleton installed as the default uncaught-exception handler; each uncaught
 * exception goes to the listener first and, unless handled, on to the handler that was in place at
 * install.
 */
package unnamed;

/**
 * 未捕获异常的处理：先交给监听者，监听者未处理时按致命异常处理，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface Listener {
        /**
         * @return true when the exception is handled and the thread may go on
         */
        boolean onException(Thread thread, Throwable tx);

        boolean onFatalException(Thread thread, Throwable tx);
    }

    private static volatile CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private volatile Listener listener;

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    private CrashHandler() {
    }

    public synchronized void install(Listener listener) {
        this.listener = listener;
        // Installing twice keeps the first saved handler, so the handler never saves itself and
        // calls itself in a loop.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Read once so a concurrent install cannot swap the listener between the two calls.
        Listener l = listener;
        if (l != null && l.onException(thread, ex)) {
            return;
        }
        if (l != null) {
            l.onFatalException(thread, ex);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}

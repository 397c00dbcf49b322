/*
 * Logger that writes each level to Logcat through android.util.Log while enabled is true; nothing
 * here changes the flag, so every call logs. It keeps no files, so flush does nothing and both
 * file lookups return null.
 */
package unnamed;

import android.util.Log;

import java.io.File;

public class DefaultLogger implements LogDispatcher.Logger {
    private boolean enabled = true;

    @Override
    public void verbose(String tag, String message) {
        if (enabled)
            Log.v(tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        if (enabled)
            Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        if (enabled)
            Log.i(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        if (enabled)
            Log.w(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        if (enabled)
            Log.e(tag, message);
    }

    @Override
    public void flush() {

    }

    @Override
    public File getLogDir() {
        // LogDispatcher.getLogDir therefore yields null while this logger is installed.
        return null;
    }

    @Override
    public File getLogFile(long time) {
        return null;
    }
}

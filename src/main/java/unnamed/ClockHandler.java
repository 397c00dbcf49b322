/*
 * Forwards each message's what value, a task slot id, to HandlerScheduledTask.dispatch on the
 * given looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ClockHandler extends Handler {
    ClockHandler(Looper loop) {
        super(loop);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerScheduledTask.dispatch(msg.what);
    }
}

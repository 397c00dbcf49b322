/*
 * Tells the server when the app moves to the foreground or background, through a lazily created
 * singleton request manager. Each call builds a command-5 request whose body carries the switch
 * type, and hands it to refreshRequest with no listener, so the result is not passed back to any
 * caller.
 */
package unnamed;

import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.jce.GameBible.TAppSwitchReq;

public class AppSwitchReporter extends RequestManager {

    private static volatile AppSwitchReporter instance;

    public static AppSwitchReporter getInstance() {
        if (instance == null) {
            synchronized (AppSwitchReporter.class) {
                if (instance == null) {
                    instance = new AppSwitchReporter();
                }
            }
        }
        return instance;
    }

    private AppSwitchReporter() {
    }

    public void reportEnterBackground() {
        LegacyLog.info("AppSwitchReporter", "report app enter background.");
        reportSwitch(false);
    }

    public void reportEnterForeground() {
        LegacyLog.info("AppSwitchReporter", "report app enter foreground.");
        reportSwitch(true);
    }

    private void reportSwitch(boolean isForeGround) {
        BuiltRequest.Builder builder = BuiltRequest.Builder.create(5);
        TAppSwitchReq req = new TAppSwitchReq();
        // Foreground is sent as 2, background as 1.
        req.switchType = isForeGround ? 2 : 1;
        builder.setBody(req);
        builder.setBodyClass((Class) null);
        refreshRequest(builder.build(), null);
    }
}

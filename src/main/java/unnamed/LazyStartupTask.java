/*
 * doStartup brings up services in sequence: the network manager with the context first, then
 * login, the WNS push listener and the start request, and last the XG push entry.
 */
package unnamed;

import android.content.Context;

import com.tencent.biblex.app.StartupTask;
import com.tencent.gamebible.login.LoginManager;

/**
 * Dex加载完成后的初始化：启动网络、恢复登录、接收推送，发送开机协议，注册推送。
 */
public class LazyStartupTask extends StartupTask {

    @Override
    public void doStartup(Context context) {
        NetworkManager.getInstance().init(context);
        LoginManager.getInstance().init();
        WnsPushManager.getInstance().registerPushListener();
        StartRequestManager.sendStartRequest();
        GbXgPushManager.getInstance().buildEntry();
    }
}

package unnamed;

import android.content.Context;

import com.tencent.biblex.app.StartupTask;

/**
 * Dex加载完成后的初始化：发送开机协议，注册推送。
 */
public class LazyStartupTask extends StartupTask {

    @Override
    public void doStartup(Context context) {
        StartRequestManager.sendStartRequest();
        GbXgPushManager.getInstance().buildEntry();
    }
}

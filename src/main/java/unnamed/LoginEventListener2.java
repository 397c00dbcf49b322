/*
 * Acts only on events from the source named "login_manager". Code 1 clears user data through the
 * owning AppInitializer. Code 3 releases the network manager, stores the current user id on the
 * owner, passes it to the stat, crash and beacon SDKs, and clears tasks. Any other code is
 * ignored.
 */
package unnamed;

import com.tencent.beacon.event.UserAction;
import com.tencent.component.ComponentContext;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.stat.StatConfig;

/**
 * 登录状态改变监听器
 */
class LoginEventListener2
    implements EventReceiver
{

    final AppInitializer owner;

    LoginEventListener2(AppInitializer owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event)
    {
        if("login_manager".equals(event.source.name)) {
            switch(event.what)
            {
            default:
                break;

            case 1:
                owner.clearUserData();
                break;

            case 3:
                NetworkManager.getInstance().release();
                // The id is read back from LoginManager and turned into text, so 1234 becomes
                // "1234" and every SDK gets the same string.
                String userId = String.valueOf(LoginManager.getInstance().getCurrentUserId());
                owner.userId = userId;
                StatConfig.setCustomUserId(ComponentContext.getContext(), userId);
                CrashReport.setUserId(ComponentContext.getContext(), userId);
                UserAction.setUserID(userId);
                TaskManagerRegistry.getInstance().clearTasks();
                break;
            }
        }
    }
}

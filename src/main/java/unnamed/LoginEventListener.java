/*
 * Reacts to events from the "login_manager" source on behalf of UserRoleManager. Event 1 reloads
 * cached and server role ids, event 3 empties the in-memory role list, and anything else is
 * ignored. UserRoleManager.init registers it for exactly codes 1 and 3.
 */
package unnamed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

class LoginEventListener implements EventReceiver {
    final UserRoleManager manager;

    LoginEventListener(UserRoleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(Event event) {
        ConditionalLog.debug(UserRoleManager.TAG, "onEvent:" + event);
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    manager.refreshRoles();
                    break;
                case 3:
                    // Only the in-memory list is emptied here; the user's saved "roles_" file on
                    // disk remains.
                    manager.roleIds.clear();
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Handles the reply to a role lookup for the userId fixed at construction. A non-null reply
 * replaces UserRoleManager's shared roleIds with vecUserPriv, and saves it for that user when the
 * list is non-empty. An empty list leaves roleIds empty and the saved file untouched. A null reply
 * or an error keeps whatever roles were loaded before, then calls checkRoles.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.UserRoleProto.TGetUserRoleInfoRsp;

import java.util.ArrayList;

class UserRoleCallback extends ActivityRequestCallback {

    final UserRoleManager manager;
    final long userId;

    UserRoleCallback(UserRoleManager manager, Finishable activity, long userId) {
        super(activity);
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object result, Object[] extras) {
        // The cast matches the body class TGetUserRoleInfoRsp that GetUserRoleInfoRequest declares
        // for its reply.
        this.handleRoleInfo(seqNo, type, (TGetUserRoleInfoRsp) result, extras);
    }

    protected void handleRoleInfo(int seqNo, RequestType type, TGetUserRoleInfoRsp roleInfo, Object... extras) {
        if (roleInfo != null) {
            ArrayList<Integer> ids = roleInfo.vecUserPriv;
            // The list is cleared and refilled in place, so callers holding the list from
            // getRoleIds see the new ids.
            manager.roleIds.clear();
            manager.roleIds.addAll(ids);
            if (manager.roleIds.size() > 0) {
                // The saved file uses the userId from construction, not the current login, so a
                // late reply is stored under the user who asked.
                manager.saveRoles(userId, manager.roleIds);
            } else {
                UserRoleManager.checkRoles();
            }
        } else {
            UserRoleManager.checkRoles();
        }
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int resultCode, String resultMsg, Object... extras) {
        UserRoleManager.checkRoles();
    }
}

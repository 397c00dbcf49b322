/*
 * Handles two sub-modules. "fanlist" opens a follow list of the type and user in params.
 * "otheruser" opens that user's personal center, or home page 4 for the signed-in user. jump
 * returns false only when "fanlist" lacks type or uid. Parse and range errors are logged and still
 * return true, as does any other sub-module.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity;

import java.util.HashMap;

public class UserCenterJumper implements com.tencent.gamebible.jump.Jumper {

    private static final String logTag = UserCenterJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {

        if ("fanlist".equals(subModule)) {
            String followType = params.get("type");
            String suid = params.get("uid");
            ConditionalLog.debug(logTag, String.format("type=%s,uid=%s", followType, suid));
            // Both params must be present before anything is parsed.
            if (TextUtils.isEmpty(followType) || TextUtils.isEmpty(suid)) {
                return false;
            }
            try {
                int type = Integer.parseInt(followType);
                // type is an ordinal into FollowType.values(). Non-numeric or out-of-range values are
                // caught and logged.
                FollowListActivity.start(context, FollowListActivity.FollowType.values()[type], Long.parseLong(suid));
            } catch (NumberFormatException e) {
                LegacyLog.errorWithThrowable(logTag, "tag id is illegal " + e.getMessage(), e);
            } catch (ArrayIndexOutOfBoundsException e) {
                LegacyLog.errorWithThrowable(logTag, "follow type is illegal " + e.getMessage(), e);
            }
        } else if ("otheruser".equals(subModule)) {
            String id = params.get("id");
            // 1 is passed to the parser as the fallback for a missing or unparseable id.
            long uid = InputMethodUtils.NumberParser.parseLong(id, 1L);
            // 自己的主页在首页的"我"标签中打开
            if (uid == LoginManager.getInstance().getCurrentUserId()) {
                // Page 4 of HomeActivity holds the signed-in user's own profile.
                HomeActivity.startWithPage(context, 4);
            } else {
                PersonalCenterActivity.start(context, uid);
            }
        }

        return true;
    }

}

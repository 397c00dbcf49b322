/*
 * Opens a chat with one user. The user comes from object when it is a BibleUserInfo, or else is
 * built from the "uid", "username" and "face" params. jump returns false for an empty or
 * non-numeric uid and true once the chat is launched.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.chat.chatting.ChattingActivity;
import com.tencent.gamebible.login.BibleUserInfo;

import java.util.HashMap;

public class UserChatJumper implements com.tencent.gamebible.jump.Jumper {
    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        BibleUserInfo userInfo;
        // A BibleUserInfo object is used as it is, and params are ignored in that case.
        if (object == null || !(object instanceof BibleUserInfo)) {
            String uid = params.get("uid");
            String userName = params.get("username");
            String userIcon = params.get("face");

            if (TextUtils.isEmpty(uid)) {
                return false;
            }

            userInfo = new BibleUserInfo();
            // A uid that is not a decimal long fails the jump. The name and icon may be null.
            try {
                userInfo.userId = Long.parseLong(uid);
            } catch (NumberFormatException e) {
                return false;
            }
            userInfo.nickName = userName;
            userInfo.userIcon = userIcon;
        } else {
            userInfo = (BibleUserInfo) object;
        }
        ChattingActivity.launch(context, userInfo);
        return true;
    }
}

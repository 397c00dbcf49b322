package unnamed;

import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.login.BibleUserInfo;

/**
 * One sender's gifts as the live room shows them: who sent it, the gift's icon and how many.
 */
public class LiveGiftInfo {
    public long senderId;
    public String nickName = "";
    public String avatar = "";
    public String description = "";
    public String giftIconUrl = "";
    public int giftCount = 1;

    /**
     * A gift message (msgType 2) without its sender gives null.
     */
    public static LiveGiftInfo fromChatMessage(TUserLiveChatMsg msg) {
        if (msg == null || msg.userInfo == null) {
            return null;
        }
        LiveGiftInfo info = new LiveGiftInfo();
        info.senderId = msg.userInfo.uid;
        info.nickName = msg.userInfo.user_name;
        info.avatar = msg.userInfo.face;
        if (msg.liveChatMsg != null && msg.liveChatMsg.giftMsg != null) {
            info.giftCount = msg.liveChatMsg.giftMsg.giftNumber;
        }
        return info;
    }

    /**
     * The current user's own gift, shown before the server echoes it.
     */
    public static LiveGiftInfo fromUserInfo(BibleUserInfo user) {
        LiveGiftInfo info = new LiveGiftInfo();
        if (user != null) {
            info.senderId = user.userId;
            info.nickName = user.nickName;
            info.avatar = user.userIcon;
        }
        return info;
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.chat.model.ChatSession;

import java.util.List;
import java.util.Properties;

/**
 * Unread counts of the chat page: the chat sessions' unread messages plus the system messages
 * not yet seen. The chat page counts as new when the total is above what was last seen there.
 */
public class UnreadCounter {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("unread_counter", Context.MODE_PRIVATE);
    }

    public static int totalUnreadMessages() {
        int total = prefs(ComponentContext.getContext()).getInt("sys_msg_unread", 0);
        List<ChatSession> sessions = ChatModel.getInstance().getChatSessions();
        if (sessions != null) {
            for (ChatSession session : sessions) {
                total += session.noReadMsgCount;
            }
        }
        return total;
    }

    public static boolean hasUnreadMessages() {
        return totalUnreadMessages() > prefs(ComponentContext.getContext()).getInt("unread_points", 0);
    }

    /**
     * Marks the given total as seen.
     */
    public static void saveUnreadPoints(Context context, int total) {
        prefs(context).edit().putInt("unread_points", total).apply();
    }

    public static void addSysMsgUnreadCount(Context context, int count) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt("sys_msg_unread", prefs.getInt("sys_msg_unread", 0) + count).apply();
    }

    public static void clearSysMsgUnreadCount(Context context) {
        prefs(context).edit().putInt("sys_msg_unread", 0).apply();
    }

    /**
     * Report properties telling whether a red dot was shown.
     */
    public static Properties createRedDotProperties(boolean redDotShown) {
        return AccessReportManager.PropertiesBuilder.create().addBoolean("red_point", redDotShown).build();
    }
}

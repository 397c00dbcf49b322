package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.message.business.MsgCenterManager;

import java.util.HashMap;

public class HomePageJumper implements com.tencent.gamebible.jump.Jumper {

    private static final String logTag = JumpManager.TAG;

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        String id = params.get("id");
        String subId = params.get("childid");
        String relayUrl = params.get("relay");
        Intent intent = new Intent(context, HomeActivity.class);
        if (!TextUtils.isEmpty(relayUrl)) {
            if (!relayUrl.startsWith("gbapp://")) {
                relayUrl = "gbapp://" + relayUrl;
            }

            intent.putExtra("flag_source_from", 1);
            intent.putExtra("flag_scheme_url", relayUrl);
        }
        // Without id, or with one that is not an integer, page 0 opens.
        if (id != null) {
            ConditionalLog.debug(logTag, String.format("HomePageJumper----id=%s", id));
            // 消息中心页，按 childid 选中对应标签
            if (parseIntOr(id, 0) == 3 && subId != null) {
                ConditionalLog.debug(logTag, String.format("HomePageJumper----subId=%s", subId));
                // Starts from the chat tab. childid 1 selects the interactive tab, and any other
                // value, non-numeric ones included, leaves chat.
                MsgCenterManager.MsgTab tab = MsgCenterManager.MsgTab.TAB_CHAT;
                if (parseIntOr(subId, -1) == 0) {
                    tab = MsgCenterManager.MsgTab.TAB_CHAT;
                } else if (parseIntOr(subId, -1) == 1) {
                    tab = MsgCenterManager.MsgTab.TAB_INTERATIVE;
                }
                MsgCenterManager.getInstance().setCurrentTab(tab);
            }
            // The number goes through without a range check. A non-numeric id such as "x" gives 0.
            intent.putExtra("show_my_page", parseIntOr(id, 0));
        } else {
            intent.putExtra("show_my_page", 0);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Returns defaultValue for null or non-integer input, because Integer.parseInt(null) throws
     * NumberFormatException as well.
     */
    private static int parseIntOr(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

/*
 * Maps the channel sub-modules "list", "detail", "tab" and "subject" to their pages, reading ids
 * and options from params. jump returns true for these four and false for anything else. Numeric
 * params are parsed, and failures are logged and replaced by defaults. For "list", an unsupported
 * type shows an ActionDialog instead. Its UpdateDialogCallback can start an update check, and
 * UpdateCheckCallback handles the result and logs under this class's logTag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.channel.ChannelListViewController;
import com.tencent.gamebible.channel.detail.TopicDetailActivity;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.home.HomeActivity;

import java.util.HashMap;

public class ChannelJumper implements com.tencent.gamebible.jump.Jumper {
    /**
     * Package-private, because UpdateCheckCallback also reads it for its log lines.
     */
    static final String logTag = ChannelJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        boolean result = true;
        if ("list".equals(subModule)) {
            openChannelHome(context, params);
        } else if ("detail".equals(subModule)) {
            openTopicDetail(context, params, object);
        } else if ("tab".equals(subModule)) {
            openHomeTab(context);
        } else if ("subject".equals(subModule)) {
            openSubjectList(context, params);
        } else {
            result = false;
        }
        return result;
    }

    private void openSubjectList(Context context, HashMap<String, String> map) {
        // A missing id makes Integer.parseInt(null) throw, just as a non-integer id does. Both
        // cases are printed and logged, and no page opens.
        String sid = map.get("id");
        try {
            ChannelListViewController.launch(context, Integer.parseInt(sid));
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(new Object[]{"id=", sid, "not a integer."});
        }
    }

    private void openHomeTab(Context context) {
        HomeActivity.startWithPage(context, 0);
    }

    private void openTopicDetail(Context context, HashMap<String, String> map, Object extra) {
        String id = map.get("id");
        String commentid = map.get("commentid");
        String feedType = map.get("feed_type");

        Topic topic = null;
        // extra may be a Topic, which is handed to the detail page, or a TopicJumpExtra, whose
        // source becomes from. Any other object leaves topic null and from at 0.
        if (extra != null && extra instanceof Topic) {
            topic = (Topic) extra;
        }
        int from = 0;
        if (extra instanceof TopicJumpExtra) {
            TopicJumpExtra topicJumpExtra = (TopicJumpExtra) extra;
            from = topicJumpExtra.source;
        }

        // Missing or malformed commentid, id and feed_type each become 0. For example, feed_type
        // "abc" gives type 0.
        long cid = parseLongOrZero(commentid);

        long tid = parseLongOrZero(id);

        if (topic != null)
            TopicDetailActivity.startWithTopic(context, topic, tid, cid, (int) parseLongOrZero(feedType), from);
        else
            TopicDetailActivity.startWithTopic(context, null, tid, cid, (int) parseLongOrZero(feedType), from);
    }

    /**
     * Carries the entry source into openTopicDetail, which reads only source.
     */
    public static class TopicJumpExtra {
        public int source;
        public Topic topic;
    }

    /**
     * Null, empty and non-numeric input all return 0. Parse errors are logged as warnings, so
     * "12x" yields 0.
     */
    private long parseLongOrZero(String param) {
        long value = 0;
        if (!TextUtils.isEmpty(param)) {
            try {
                value = Long.parseLong(param);
            } catch (Exception e) {
                LegacyLog.warnWithThrowable(logTag, e.getMessage(), e);
            }
        }
        return value;
    }

    private void openChannelHome(Context context, HashMap<String, String> map) {
        String cid = map.get("id");
        String invite_code = map.get("code");
        String typeStr = map.get("type");
        // A missing or non-numeric type is logged and stays 0, which falls inside the supported
        // range.
        int type = 0;
        try {
            type = Integer.parseInt(typeStr);
        } catch (Exception e) {
            LegacyLog.errorWithThrowable(logTag, e.getMessage(), e);
        }
        // 不支持的类型，提示检查更新
        if (type < 0 || type >= 7) {
            final ActionDialog dialog;
            dialog = new ActionDialog(context);
            dialog.show();
            dialog.setListener(new UpdateDialogCallback(this, context, dialog));
        } else {
            // An empty id opens nothing, and a non-numeric id is logged. invite_code may be null.
            if (!TextUtils.isEmpty(cid)) {
                try {
                    ChannelHomeActivity.startChannelWithInvite(context, Long.parseLong(cid), invite_code);
                } catch (Exception e) {
                    LegacyLog.errorWithThrowable(logTag, e.getMessage(), e);
                }
            }
        }
    }
}

/*
 * For the "tv" sub-module, opens the live room whose id is read from params, with 1 passed to the
 * parser as the fallback. Other sub-modules do nothing, and jump returns false in every case.
 * buildLiveUrl makes the matching link string.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.live.LiveRoomActivity;

import java.util.HashMap;

public class LiveJumper implements com.tencent.gamebible.jump.Jumper {
    private static final String logTag = LiveJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        ConditionalLog.debug(logTag, String.format("pageId:%1$s,subModule:%2$s", pageId, subModule));
        if ("tv".equals(subModule)) {
            String id = params.get("id");
            long tvId = InputMethodUtils.NumberParser.parseLong(id, 1L);
            ConditionalLog.debug(logTag, "tvId:" + tvId);
            LiveRoomActivity.start(context, tvId);
        }
        return false;
    }

    static public String buildLiveUrl(long tvid) {
        return String.format("gbapp://live/tv?id=%s", tvid);
    }
}

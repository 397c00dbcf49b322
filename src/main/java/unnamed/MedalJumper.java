/*
 * Opens the medal page of the user in the "uid" param when the sub-module is "detail". jump
 * returns false only for a missing or empty uid. It returns true otherwise, even for another
 * sub-module or a non-numeric uid, which is logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.medal.MyMedalActivity;

import java.util.HashMap;

public class MedalJumper implements com.tencent.gamebible.jump.Jumper {

    private static final String logTag = MedalJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        String suid = params.get("uid");
        if (!TextUtils.isEmpty(suid)) {
            ConditionalLog.debug(logTag, String.format("suid=%s", suid));
            if ("detail".equals(subModule)) {
                try {
                    long uid = Long.parseLong(suid);
                    MyMedalActivity.start(context, uid);

                } catch (NumberFormatException e) {
                    LegacyLog.errorWithThrowable(logTag, "tag id is illegal " + e.getMessage(), e);
                }
            }
            return true;
        }
        return false;
    }

}

/*
 * Handles two sub-modules. "detail" opens a question by its numeric "id", and "home" opens a
 * game's Q&A home. jump returns true for these two and false otherwise, whether or not a page
 * actually opened. Parse failures are logged, and no page opens then.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.home.gamefeed.GameInfo;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;
import com.tencent.gamebible.quora.home.QAHomeActivity;

import java.util.HashMap;

public class QuestionJumper implements com.tencent.gamebible.jump.Jumper {
    private static final String logTag = QuestionJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params,
            Object object) {
        boolean result = false;
        if ("detail".equals(subModule)) {
            result = true;
            openQuestionDetail(context, params);
        } else if ("home".equals(subModule)) {
            // The game's Q&A home: the feed's "游戏问答" tile hands its GameInfo along.
            result = true;
            openQaHome(context, params, object);
        }
        return result;
    }

    private void openQaHome(Context context, HashMap<String, String> map, Object object) {
        // A GameInfo object takes precedence over params. Without one, the "id" param must be a
        // decimal long. A missing id makes Long.parseLong(null) throw NumberFormatException, which
        // is caught below.
        if (object instanceof GameInfo) {
            QAHomeActivity.startByGameInfo(context, (GameInfo) object);
            return;
        }
        try {
            QAHomeActivity.startByGameId(context, Long.parseLong(map.get("id")));
        } catch (NumberFormatException e) {
            LegacyLog.errorWithThrowable(logTag, "game id is illegal " + e.getMessage(), e);
        }
    }

    private void openQuestionDetail(Context context, HashMap<String, String> map) {
        String quest = map.get("id");
        // A missing or empty id is rejected and logged before parsing is attempted.
        if (TextUtils.isEmpty(quest)) {
            LegacyLog.error(logTag, "quest invailed");
            return;
        }
        try {
            QuestionDetailActivity.start(context, Long.parseLong(quest));
        } catch (NumberFormatException e) {
            LegacyLog.errorWithThrowable(logTag, "id id is illegal " + e.getMessage(), e);
        }
    }
}

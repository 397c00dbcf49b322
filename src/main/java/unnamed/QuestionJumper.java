package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;

import java.util.HashMap;

public class QuestionJumper implements com.tencent.gamebible.jump.Jumper {
    private static final String logTag = QuestionJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params,
            Object object) {
        boolean result = false;
        if ("detail".equals(subModule)) {
            // A detail jump counts as handled even if the id is missing or invalid.
            result = true;
            openQuestionDetail(context, params);
        }
        return result;
    }

    private void openQuestionDetail(Context context, HashMap<String, String> map) {
        String quest = map.get("id");
        // A missing id is logged, and nothing opens.
        if (TextUtils.isEmpty(quest)) {
            LegacyLog.error(logTag, "quest invailed");
            return;
        }
        try {
            // A non-numeric id is caught and logged.
            QuestionDetailActivity.start(context, Long.parseLong(quest));
        } catch (NumberFormatException e) {
            LegacyLog.errorWithThrowable(logTag, "id id is illegal " + e.getMessage(), e);
        }
    }
}

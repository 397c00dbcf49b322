/*
 * Routes the "dailyanswer" sub-module to the daily answer page and "ranking" to the rank list,
 * where it also asks MedalManager to show its medal dialog. Other sub-modules do nothing. jump
 * returns false in every case, even after it has opened a page.
 */
package unnamed;

import android.content.Context;

import com.tencent.gamebible.answer.DailyAnswerActivity;
import com.tencent.gamebible.answer.rank.RankListActivity;

import java.util.HashMap;

public class AnswerJumper implements com.tencent.gamebible.jump.Jumper {
    private static final String logTag = AnswerJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        ConditionalLog.debug(logTag, String.format("pageId:%1$s,subModule:%2$s", pageId, subModule));
        if ("dailyanswer".equals(subModule)) {
            DailyAnswerActivity.start(context, 0);
        } else if ("ranking".equals(subModule)) {
            RankListActivity.launch(context);
            MedalManager.getInstance().showMedalDialog(context);
        }

        return false;
    }
}

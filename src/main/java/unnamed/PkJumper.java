/*
 * Routes the "report" sub-module to the PK report page for the "date" param, and "ranking" to the
 * PK ranking list. jump returns false only when "report" has no date. Every other case returns
 * true, including unknown sub-modules that open nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.channel.pk.ranking.ChannelPKRankingListActivity;
import com.tencent.gamebible.channel.pk.report.PkReportActivity;

import java.util.HashMap;

/**
 * Pk跳转处理
 */
public class PkJumper implements com.tencent.gamebible.jump.Jumper {
    private static final String logTag = PkJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params,
            Object object) {

        if ("report".equals(subModule)) {
            String date = params.get("date");
            if (TextUtils.isEmpty(date)) {
                return false;
            }
            ConditionalLog.debug(logTag, String.format("date=%s", date));
            // The date string is handed over as it is, without any parsing or format check.
            PkReportActivity.start(context, date);
        } else if ("ranking".equals(subModule)) {
            ChannelPKRankingListActivity.launch(context);
        }

        return true;
    }
}

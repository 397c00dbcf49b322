/*
 * Sends feed analytics events for a PictextBean to the Beacon reporter. The Context and activity
 * entry points resolve a CommonControlActivity and use its page module id; any other context
 * yields no report. reportEventWithExtras fills fixed feed properties, copies extras over them and
 * sends the result under the "feed" category.
 */
package com.tencent.gamebible.pictext;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Tag;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

public abstract class PictextStatistics {
    static final String TAG = PictextStatistics.class.getSimpleName();
    /**
     * A context that is not a CommonControlActivity resolves to null, and the event is dropped
     * without error.
     */
    public static void reportEventFromContext(Context context, String eventId, PictextBean pictextBean) {
        CommonControlActivity activity = getControlActivity(context);
        reportEventFromActivity(activity, eventId, pictextBean);
    }

    public static CommonControlActivity getControlActivity(Context context) {
        CommonControlActivity controlActivity = null;
        if (context instanceof CommonControlActivity) {
            controlActivity = (CommonControlActivity) context;
        }
        return controlActivity;
    }

    public static void reportEventFromActivity(CommonControlActivity activity, String eventId, PictextBean pictextBean) {
        if (activity != null) {
            String moduleId = activity.getPageModuleId();
            PictextStatistics.reportEvent(moduleId, eventId, pictextBean);
        }
    }

    public static void reportEvent(String moduleId, String eventId, PictextBean pictextBean) {
        reportEventWithExtras(moduleId, eventId, pictextBean, null);
    }

    public static void reportEventWithExtras(String moduleId, String eventId, PictextBean pictextBean,
                                              Map<String, String> extras) {
        // A null or empty module id drops the event; past this point pictextBean must be non-null.
        if (!TextUtils.isEmpty(moduleId)) {
            Properties properties = new Properties();
            properties.setProperty("feed_id", String.valueOf(pictextBean.id));
            properties.setProperty("tag_id", String.valueOf(buildTagIds(pictextBean)));
            properties.setProperty("game_id", String.valueOf(buildGameIds(pictextBean)));
            // Properties extends Hashtable and rejects null values, so testId and rankMethod must
            // be non-null, as must every extras value.
            properties.setProperty("test_id", pictextBean.testId);
            properties.setProperty("group_id", pictextBean.rankMethod);
            properties.setProperty("feed_rank_id", String.valueOf(pictextBean.uiPosition));
            properties.setProperty("recommend", String.valueOf(pictextBean.isRecommendFlag ? 1 : 0));

            // Extras go in after the fixed keys, so an extra named like "feed_id" replaces the
            // computed value.
            if (extras != null && extras.size() > 0) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    properties.setProperty(entry.getKey(), entry.getValue());
                }
            }
            ConditionalLog.debug(TAG,"moduleId:"+moduleId+", eventId:"+eventId+", "+properties);
            AccessReportManager.getBeaconReporter().reportCustomEventDetail(moduleId, "feed", eventId, properties);
        }
    }

    /**
     * Joins the ids of tags with gameId 0 using "|". Example: tags (id 7, game 0), (id 9, game 3),
     * (id 12, game 0) give "7|12". A null or empty list gives "", and tags with a negative gameId
     * appear in neither string.
     */
    private static String buildTagIds(PictextBean pictextBean) {
        ArrayList<Tag> tagList = pictextBean.tags;
        StringBuilder builder = new StringBuilder();
        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                Tag tag = tagList.get(i);
                if (tag.gameId == 0) {
                    // The separator goes in only after the first id, so there is no leading or
                    // trailing "|".
                    if (builder.length() != 0)
                        builder.append("|");
                    builder.append(tag.id);
                }
            }
        }

        return builder.toString();
    }

    /**
     * Joins the gameId of every tag with a positive gameId; the example tags above give "3".
     */
    private static String buildGameIds(PictextBean pictextBean) {
        ArrayList<Tag> tagList = pictextBean.tags;
        StringBuilder builder = new StringBuilder();

        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                Tag tag = tagList.get(i);
                if (tag.gameId > 0) {
                    if (builder.length() != 0)
                        builder.append("|");
                    builder.append(tag.gameId);
                }
            }
        }

        return builder.toString();
    }
}

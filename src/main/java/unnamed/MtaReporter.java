/*
 * Sends analytics to the MTA StatService in two forms: page begin/end tracking and custom
 * key-value events. Page calls build an id from the page id plus each parameter value and pass it
 * to trackBeginPage or trackEndPage. Every custom event overload ends in one of the two
 * reportEvent methods. They build a fresh Properties copy with module keys, then reportCustomEvent
 * adds account and environment values before tracking. Exceptions inside both paths are caught and
 * logged rather than passed to the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.stat.StatService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 腾讯MTA实现
 */
public class MtaReporter implements BeaconReporter {


    @Override
    public void reportEvent(Context context, String eventId) {
        // Begins page tracking with no parameters, so the tracked id is eventId unchanged.
        reportEventWithMap(context, eventId, null);
    }

    @Override
    public void endEvent(Context context, String eventId) {
        // Ends the tracking that reportEvent began for the same id.
        endEventWithMap(context, eventId, null);
    }

    /**
     * 进入新页面，统计用户在该页面的停留情况。
     * @param context Context
     * @param pageId        pageId
     * @param params  附加在pageId后的属性值
     */
    @Override
    public void reportEventWithMap(Context context, String pageId, LinkedHashMap params) {
        // A null or empty page id is ignored without logging.
        if (!TextUtils.isEmpty(pageId)) {
            try {
                String newpageId = pageId;

                // Example: pageId "home" with params {tab=2, src=feed} becomes "home#2#feed"; keys
                // are dropped and order follows the map's insertion order.
                String paramsStr = buildPageParams(params);
                if(!TextUtils.isEmpty(paramsStr)) {
                    newpageId += paramsStr;
                }
                StatService.trackBeginPage(context, newpageId);
                LegacyLog.info("MTAReport","trackBeginPage :" + newpageId);
            } catch (Exception e) {
                LegacyLog.errorWithThrowable("MTAReport", e.getMessage(), e);
            }
        }
    }

    /**
     * Returns null for null or empty params, so callers keep the bare page id; a null value throws
     * NullPointerException, which the callers catch and log.
     */
    private String buildPageParams(LinkedHashMap params) {
        String paramsStr = null;
        if (params != null) {
            Set<Map.Entry<String, Object>> paramsMap = params.entrySet();
            if (paramsMap.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, Object> entry : paramsMap) {
                    String paramValue = entry.getValue().toString();
                    sb.append("#").append(paramValue);
                }
                paramsStr = sb.toString();
            }
        }
        return paramsStr;
    }

    @Override
    public void endEventWithMap(Context context, String pageId, LinkedHashMap params) {
        if (!TextUtils.isEmpty(pageId)) {
            try {
                String newpageId = pageId;

                String paramsStr = buildPageParams(params);
                if(!TextUtils.isEmpty(paramsStr)) {
                    newpageId += paramsStr;
                }

                // The id is built exactly as in reportEventWithMap, so begin and end only pair up
                // when given the same page id and parameter values.
                StatService.trackEndPage(context, newpageId);
                LegacyLog.info("MTAReport","trackEndPage :" + newpageId);
            } catch (Exception e) {
                LegacyLog.errorWithThrowable("MTAReport", e.getMessage(), e);
            }
        }
    }

    @Override
    public void reportPageEvent(NamedItem context, String eventId) {
        reportPageEventProps(context, eventId, null);
    }

    private void reportCustomEvent(Context context, String eventId, Properties properties) {
        // Common properties are added to the copy made by buildEventProperties, so the caller's
        // own Properties object is left unchanged.
        properties = fillCommonProperties(properties);
        StatService.trackCustomKVEvent(context, eventId, properties);

        LegacyLog.info("MTAReport", String.format("report event [eventId:%s,params:{%s}]", eventId, formatParams(properties)));
    }

    /**
     * Produces "key:value," for each entry, trailing comma included; example {a=1} gives "a:1,".
     * Null or empty input gives an empty string.
     */
    private static String formatParams(Properties params) {
        StringBuilder result = new StringBuilder();

        if (params != null && params.size() > 0) {
            for (Map.Entry<Object, Object> s : params.entrySet()) {
                result.append(String.format("%s:%s,", s.getKey().toString(), s.getValue().toString()));
            }
        }

        return result.toString();
    }

    @Override
    public void reportPageEventProps(NamedItem context, String eventId, Properties properties) {
        // The sub-module id is fixed to "-1" for this overload.
        reportPageEventDetail(context, "-1", eventId, properties);
    }

    private Properties fillCommonProperties(Properties properties) {
        // A null argument gets a new object, so the returned Properties is never null.
        if (properties == null) {
            properties = new Properties();
        }
        BibleUserInfo info = LoginManager.getInstance().getCurrentUser();
        // With no logged-in user, account is reported as 0 and login_type is left out.
        if (info != null) {
            properties.put("account", LoginManager.getInstance().getCurrentUserId());
            properties.put("login_type", info.getAccountType());
        } else {
            properties.put("account", 0);
        }
        properties.put("server_env", MaxRetryConfig.getInstance().getRetryCount());

        return properties;
    }

    private Properties buildEventProperties(String moduleId, String lastModuleId, String subModuleId, String eventName,
                                            String eventDesc, Properties properties) {
        // Copies every caller entry as strings into a new object, then adds the named keys,
        // overwriting caller entries of the same name. Empty or null arguments add no key, so
        // callers passing "" for eventName and eventDesc omit begin_time and end_time.
        Properties buildProperties = new Properties();
        if (properties != null) {
            for (Map.Entry<Object, Object> s : properties.entrySet()) {
                buildProperties.put(s.getKey().toString(), s.getValue().toString());
            }
        }

        if (!TextUtils.isEmpty(moduleId)) {
            buildProperties.put("module_id", moduleId);
        }
        if (!TextUtils.isEmpty(lastModuleId)) {
            buildProperties.put("last_module_id", lastModuleId);
        }
        if (!TextUtils.isEmpty(subModuleId)) {
            buildProperties.put("sub_module_id", subModuleId);
        }
        if (!TextUtils.isEmpty(eventName)) {
            buildProperties.put("begin_time", eventName);
        }
        if (!TextUtils.isEmpty(eventDesc)) {
            buildProperties.put("end_time", eventDesc);
        }

        return buildProperties;
    }

    @Override
    public void reportPageEventDetail(NamedItem context, String subModuleId, String eventId, Properties properties) {
        reportEvent(context, subModuleId, eventId, "", "", properties);
    }

    public void reportEvent(NamedItem context, String subModuleId, String eventId, String eventName,
                             String eventDesc, Properties properties) {
        try {
            // The page name becomes module_id and the subtitle last_module_id; a null context
            // passes empty strings, so both keys are left out.
            Properties eventProperties = buildEventProperties(context != null ? context.getPageName() : ""
                    , context != null ? context.getSubtitle() : "", subModuleId, eventName, eventDesc, properties);
            reportCustomEvent(ComponentContext.getContext(), eventId, eventProperties);
        } catch (Exception e) {
            LegacyLog.errorWithThrowable("MTAReport", e.getMessage(), e);
        }
    }

    @Override
    public void reportCustomEvent(String moduleId, String eventId) {
        reportCustomEventProps(moduleId, eventId, null);
    }

    @Override
    public void reportCustomEventProps(String moduleId, String eventId, Properties properties) {
        // Uses the same "-1" sub-module default as the page-event path.
        reportCustomEventDetail(moduleId, "-1", eventId, properties);
    }

    @Override
    public void reportCustomEventDetail(String moduleId, String subModuleId, String eventId, Properties properties) {
        // Passes an empty event name and description, so neither time key is added.
        reportEvent(moduleId, subModuleId, eventId, "", "", properties);
    }

    public void reportEvent(String moduleId, String subModuleId, String eventId, String eventName,
                             String eventDesc, Properties properties) {
        // An empty last module id means no last_module_id key is written.
        reportEvent(moduleId, "", subModuleId, eventId, eventName, eventDesc, properties);
    }

    public void reportEvent(String moduleId, String lastModuleId, String subModuleId, String eventId, String eventName,
                             String eventDesc, Properties properties) {
        try {
            Properties eventProperties = buildEventProperties(moduleId, lastModuleId, subModuleId, eventName, eventDesc, properties);
            // Tracks with the application-wide context from ComponentContext, not a
            // caller-supplied one.
            reportCustomEvent(ComponentContext.getContext(), eventId, eventProperties);
        } catch (Exception e) {
            LegacyLog.errorWithThrowable("MTAReport", e.getMessage(), e);
        }
    }
}

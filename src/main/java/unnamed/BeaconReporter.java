/*
 * Event-reporting interface with three groups of calls: page events keyed by a NamedItem, events
 * keyed by a Context or a free title, and end calls for an event id. The Properties and
 * LinkedHashMap variants attach extra parameters; AccessReportManager.PropertiesBuilder builds the
 * Properties.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Properties;

public interface BeaconReporter {
    // 页面事件
    void reportPageEvent(NamedItem page, String eventId);

    void reportPageEventDetail(NamedItem page, String eventId, String subtitle, Properties props);

    void reportPageEventProps(NamedItem page, String eventId, Properties props);

    // 事件
    void reportEvent(Context context, String eventId);

    void reportEventWithMap(Context context, String eventId, LinkedHashMap<String, String> map);

    void reportCustomEvent(String title, String eventId);

    void reportCustomEventDetail(String title, String eventId, String subtitle, Properties props);

    void reportCustomEventProps(String title, String eventId, Properties props);

    // 结束事件
    void endEvent(Context context, String eventId);

    void endEventWithMap(Context context, String eventId, LinkedHashMap<String, String> map);
}

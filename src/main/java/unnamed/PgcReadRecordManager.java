package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.ComponentContext;

import java.util.HashSet;
import java.util.Set;

/**
 * The articles (topic ids) read in one game's or channel's feed, kept across starts so their
 * titles show in the read colour.
 */
public class PgcReadRecordManager {

    private final String key;
    private final Set<String> readIds;

    public PgcReadRecordManager(long ownerId) {
        key = String.valueOf(ownerId);
        readIds = new HashSet<String>(prefs().getStringSet(key, new HashSet<String>()));
    }

    private static SharedPreferences prefs() {
        return ComponentContext.getContext().getSharedPreferences("pgc_read_record", Context.MODE_PRIVATE);
    }

    public boolean isRead(long topicId) {
        return readIds.contains(String.valueOf(topicId));
    }

    public void markRead(long topicId) {
        if (readIds.add(String.valueOf(topicId))) {
            prefs().edit().putStringSet(key, new HashSet<String>(readIds)).apply();
        }
    }
}

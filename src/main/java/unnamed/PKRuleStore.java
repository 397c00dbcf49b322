package unnamed;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.login.LoginManager;

import org.json.JSONArray;

import java.util.List;

/**
 * Keeps the current PK opponent (id, name, icon) and the PK rules from the owner tips reply
 * (5255) in the current user's preferences.
 */
public class PKRuleStore {

    public static void save(long pkChannelId, String pkChannelName, String pkChannelIcon,
                            List<String> rules) {
        long uid = LoginManager.getInstance().getCurrentUserId();
        PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), uid)
                .edit()
                .putLong("pk_rule_pindao_id", pkChannelId)
                .putString("pk_rule_pindao_name", pkChannelName)
                .putString("pk_rule_pindao_icon", pkChannelIcon)
                .putString("pk_rule_list", rules != null ? new JSONArray(rules).toString() : null)
                .apply();
    }
}

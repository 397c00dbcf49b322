// Part of the wxop statistics SDK stand-in: putString writes a key only when its value holds text.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static void putString(JSONObject json, String key, String value) {
        if (value != null && value.length() > 0) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // a non-null key never fails
            }
        }
    }
}

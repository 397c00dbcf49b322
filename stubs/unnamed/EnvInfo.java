// Part of the wxop statistics SDK stand-in: the environment a stat was made in (device, system,
// and the thread when one is given).
package unnamed;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvInfo {

    public EnvInfo(Context context) {
    }

    public void fillJson(JSONObject json, Thread thread) throws JSONException {
        json.put("md", Build.MODEL);
        json.put("os", Build.VERSION.RELEASE);
        if (thread != null) {
            json.put("tn", thread.getName());
        }
    }
}

/*
 * Adapts handleCall for plugins that take a JSON argument: the query parameter p is parsed into a
 * JSONObject and passed, with the other arguments, to handleCallWithJson.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonPlugin extends JsPlugin
{
    @Override
    protected boolean handleCall(String method, String serviceName,
            Object[] args, HashMap<String, String> params)
    {
        JSONObject json = null;
        if(params != null)
        {
            String json_string = params.get("p");
            if(json_string != null)
            {
                try
                {
                    json = new JSONObject(json_string);
                }
                catch(JSONException e)
                {
                    // Malformed JSON is only printed; like a missing p, it reaches
                    // handleCallWithJson as a null json.
                    e.printStackTrace();
                }
            }
        }
        return handleCallWithJson(method, serviceName, args, params, json);
    }

    protected boolean handleCallWithJson(String method, String serviceName,
            Object[] args, HashMap<String, String> params, JSONObject json)
    {
        return false;
    }
}

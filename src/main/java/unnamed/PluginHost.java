/*
 * Host-side operations that plugins reach through JsPlugin.getPluginHost: view creation, the page
 * title, URL resolution and parsing, and activity launches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

public interface PluginHost
{
    View createView(Context context, String url);

    String getTitle();

    String resolveUrl(String url);

    HashMap<String, String> parseParams(String url);

    boolean canHandle(String url);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}

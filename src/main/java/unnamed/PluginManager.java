/*
 * Instantiates every registered plugin class for one web view and routes URLs, events and activity
 * results to the plugins in registration order, stopping at the first that reports handling. The
 * constructor snapshots the process-wide class list that register fills, so a class registered
 * later only reaches managers created afterwards. After destroy, every dispatch finds no plugins.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.tencent.component.webview.ui.GameWebView;
import com.tencent.component.webview.ui.WebViewHost;
import com.tencent.component.webview.ui.WebViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 负责加载/获取/销毁Plugin
 */
public class PluginManager
{
    static final String TAG = PluginManager.class.getSimpleName();

    /**
     * The order of this list sets each plugin's index, which onActivityResult decodes from request
     * codes.
     */
    public static ArrayList<Class<? extends JsPlugin>> pluginClasses = new ArrayList<Class<? extends JsPlugin>>();

    private List<JsPlugin> plugins = new ArrayList<JsPlugin>();
    private WebViewWrapper webView;

    public PluginManager(GameWebView webView, WebViewHost host,
            PluginHost pluginHost)
    {
        this.webView = webView.getWebView();
        for(Class<? extends JsPlugin> clazz : pluginClasses)
        {
            try
            {
                // Each class needs an accessible no-argument constructor. A class that fails to
                // instantiate, or whose onInit throws, is logged and left out, which shifts the
                // indices of later plugins down by one.
                JsPlugin plugin = clazz.newInstance();
                plugin.attach(this, this.webView, host, pluginHost);
                plugin.onInit();
                plugins.add(plugin);
            }
            catch(Exception e)
            {
                LogDispatcher.debug(TAG, "cannot create plugin "
                        + clazz.getSimpleName() + " : " + e.getMessage());
            }
        }
    }

    public boolean dispatchEvent(String type, int eventSource,
            Map<String, Object> data)
    {
        boolean handled = false;

        // Stops at the first plugin that returns true, so earlier plugins shadow later ones for
        // the same event.
        for(int i = 0; i < plugins.size(); ++i)
        {
            if(plugins.get(i).handleEvent(type, eventSource, data))
            {
                handled = true;
                break;
            }
        }

        return handled;
    }

    public JsPlugin getPlugin(int index)
    {
        JsPlugin plugin = null;
        // An index past the end gives null; onActivityResult only ever passes non-negative
        // indices.
        if(plugins != null && plugins.size() > index)
        {
            plugin = plugins.get(index);
        }
        return plugin;
    }

    public void destroy()
    {
        for(JsPlugin plugin : plugins)
        {
            // Disabled plugins drop callJs, so plugins still referenced elsewhere stop reaching
            // the discarded view.
            if(plugin != null)
                plugin.disable();
        }
        plugins.clear();
        webView = null;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        boolean isHandled = false;
        if(requestCode >= 1000)
        {
            // Request codes encode the plugin index and a local code as 1000 + index*1000 + code,
            // with the code below 1000. For example, 2005 gives index 1 and code 5, and 1999 gives
            // index 0 and code 999. Codes under 1000 are never routed.
            int pluginIndex = (requestCode - 1000) / 1000;
            int pluginRequestCode = (requestCode - 1000) % 1000;
            JsPlugin plugin = getPlugin(pluginIndex);
            if(plugin != null)
            {
                // The result counts as handled once a plugin exists at that index, whatever the
                // plugin does with it.
                isHandled = true;
                plugin.onActivityResult(data, pluginRequestCode, resultCode);
            }
        }
        return isHandled;
    }

    public boolean dispatchUrl(String url)
    {
        Uri uri = UrlHelper.getInstance().parse(url);
        if(uri == null)
            return false;

        HashMap<String, String> params = null;
        try
        {
            // Opaque URIs such as mailto:x throw here, which ends dispatch with false.
            params = UrlHelper.getInstance().getQueryParams(uri);
        }
        catch(Exception e)
        {
            LogDispatcher.errorWithThrowable(TAG,
                    "This isn't a hierarchical URI", e);
            return false;
        }

        for(JsPlugin plugin : plugins)
        {
            if(null == plugin)
            {
                continue;
            }

            try
            {
                // Every plugin sees the full URL and its non-blank query parameters; an exception
                // from one plugin is logged and the next is tried.
                if(plugin.handleUrl(url, params))
                {
                    return true;
                }
            }
            catch(Exception e)
            {
                LogDispatcher.errorWithThrowable(TAG, e.getMessage(), e);
            }
        }

        return false;
    }

    private boolean hasPluginForScheme(String scheme)
    {
        boolean isHandle = false;
        for(JsPlugin plugin : plugins)
        {
            if(null == plugin)
            {
                continue;
            }

            if(plugin.getName().equals(scheme))
            {
                isHandle = true;
                break;
            }
        }
        return isHandle;
    }

    public boolean dispatchUrlByScheme(String url)
    {
        boolean isHandle = false;
        Uri uri = UrlHelper.getInstance().parse(url);
        if(uri == null)
            return false;

        String scheme = uri.getScheme();
        // The lookup matches plugins only by name; the call below is still offered to every
        // plugin, not just those whose name matched.
        if(hasPluginForScheme(scheme))
        {
            HashMap<String, String> params = null;
            try
            {
                params = UrlHelper.getInstance().getQueryParams(uri);
            }
            catch(Exception e)
            {
                LogDispatcher.errorWithThrowable(TAG,
                        "This isn't a hierarchical URI", e);
                return isHandle;
            }

            for(JsPlugin plugin : plugins)
            {
                if(null == plugin)
                {
                    continue;
                }

                try
                {
                    String serviceName = uri.getHost();
                    if(plugin.handleCall(url, serviceName,
                            uri.getPathSegments().toArray(), params))
                    {
                        return true;
                    }
                }
                catch(Exception e)
                {
                    LogDispatcher.errorWithThrowable(TAG, e.getMessage(), e);
                }
            }
            // a URL with a plugin scheme is consumed even if no plugin handled it
            isHandle = true;
        }
        return isHandle;
    }

    public static void register(Class<? extends JsPlugin> clazz)
    {
        if(clazz != null && !pluginClasses.contains(clazz))
        {
            pluginClasses.add(clazz);
        }
    }
}

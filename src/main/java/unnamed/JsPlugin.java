/*
 * Base class for plugins that PluginManager creates and queries. The manager calls attach and then
 * onInit, routes URLs to handleUrl, scheme calls to handleCall, events to handleEvent and activity
 * results to onActivityResult, and calls disable on destroy. The hooks return false by default so
 * the manager moves on to the next plugin, and callJs lets a plugin answer the page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.component.webview.ui.WebViewHost;
import com.tencent.component.webview.ui.WebViewWrapper;

import java.util.HashMap;
import java.util.Map;

public abstract class JsPlugin
{
    private boolean disabled;
    private WebViewWrapper webView;
    private WebViewHost container;
    private PluginHost pluginHost;
    private PluginManager manager;

    final void attach(PluginManager manager, WebViewWrapper webView,
            WebViewHost container, PluginHost pluginHost)
    {
        this.webView = webView;
        this.manager = manager;
        this.pluginHost = pluginHost;
        this.container = container;
    }

    protected void onInit()
    {
    }

    public void callJs(String type, String... args)
    {
        // Before attach or after disable, script calls are dropped silently.
        if(disabled || webView == null)
            return;
        JsInvoker.callJs(webView, type, args);
    }

    public WebViewWrapper getWebView()
    {
        return this.webView;
    }

    protected WebViewHost getContainer()
    {
        return this.container;
    }

    protected PluginHost getPluginHost()
    {
        return this.pluginHost;
    }

    protected Context getContext3()
    {
        // Requires attach to have run with a non-null wrapper, or this throws
        // NullPointerException.
        return this.webView.getView().getContext();
    }

    public String getName()
    {
        // PluginManager.dispatchUrlByScheme compares this name with the URL scheme, so every
        // plugin that keeps the default answers jsbridge: URLs.
        return "jsbridge";
    }

    protected boolean handleUrl(String url, HashMap<String, String> params)
    {
        if(params != null)
        {
            if(params.containsKey("openNewWeb"))
            {
                final String openNewWeb = params.get("openNewWeb");
                final String isHideTitleBar = params.get("isHideTitleBar");
                // openNewWeb=true opens the URL in a new web view through the container and
                // consumes it; any other value falls through to false.
                if("true".equals(openNewWeb))
                {
                    getContainer().openWebView(getContext3(), url);
                    return true;
                }
                else if("true".equals(isHideTitleBar))
                {
                    getContainer().getWebView().getChromeClient();
                }
            }
        }
        return false;
    }

    protected boolean handleCall(String method, String serviceName,
            Object[] args, HashMap<String, String> params)
    {
        return false;
    }

    protected boolean handleEvent(String type, int eventSource,
            Map<String, Object> data)
    {
        return false;
    }

    public void onActivityResult(Intent data, int requestCode, int resultCode)
    {
        return;
    }

    protected void disable()
    {
        disabled = true;
    }
}

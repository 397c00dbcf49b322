/*
 * WebViewClient base that lets a ScriptCacheClient answer resource requests and observe resource
 * loads. It also cancels the GameWebView load timeout when a page finishes and shows the error
 * view on load errors.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.component.webview.ui.GameWebView;
import com.tencent.component.webview.ui.ScriptCacheClient;

public class PluginWebViewClient extends WebViewClient
{
    private GameWebView webView;
    private ScriptCacheClient resourceHandler;

    public PluginWebViewClient(GameWebView webView, PluginHost pluginHost, PluginManager pluginManager)
    {
        this.webView = webView;
        // Each client builds its own ScriptCacheClient from the host and manager it is given.
        this.resourceHandler = new ScriptCacheClient(webView,pluginHost,pluginManager);
    }

    @Override
    @TargetApi(11)
    public WebResourceResponse shouldInterceptRequest(WebView view,
            String url)
    {
        WebResourceResponse response = null;
        // A null URL skips the cache entirely.
        if(url == null)
        {
            return super.shouldInterceptRequest(view, url);
        }
        // The cache client receives GameWebView's own wrapper, not the platform view. Only a
        // WebResourceResponse result is served; anything else, null included, falls back to the
        // default, which lets the WebView fetch normally.
        Object resource = resourceHandler.interceptRequest(webView.webView, url);
        if(resource != null && resource instanceof WebResourceResponse)
        {
            response = (WebResourceResponse) resource;
        }
        else
        {
            response = super.shouldInterceptRequest(view, url);
        }

        return response;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        webView.cancelTimeout();
    }

    @Override
    public void onLoadResource(WebView view, String url)
    {
        super.onLoadResource(view, url);
        resourceHandler.onLoadResource(webView.webView, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
        webView.showErrorView();
    }
}

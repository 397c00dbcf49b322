/*
 * Reports page events to a WebViewCallback before PluginWebViewClient's own handling, such as
 * cancelling the load timeout or showing the error view. The callback receives the SystemWebView
 * wrapper rather than the platform WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.tencent.component.webview.ui.GameWebView;
import com.tencent.component.webview.ui.WebViewCallback;

class PageListenerWebViewClient extends PluginWebViewClient
{
    final SystemWebView owner;
    /**
     * Must be non-null; SystemWebView only builds this client for a non-null callback.
     */
    final WebViewCallback listener;

    PageListenerWebViewClient(SystemWebView owner,
            GameWebView gameWebView, PluginHost pluginHost,
            PluginManager pluginManager, WebViewCallback listener)
    {
        super(gameWebView, pluginHost, pluginManager);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        listener.onPageFinished(owner, url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        listener.onPageStarted(owner, url, favicon);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl)
    {
        listener.onReceivedError(owner, errorCode, description,
                failingUrl);
        super.onReceivedError(view, errorCode, description,
                failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // A true from the listener consumes the URL without consulting the superclass. Otherwise
        // WebViewClient's default decision applies, since PluginWebViewClient does not override
        // this method.
        return listener.shouldOverrideUrlLoading(owner, url) ? true
                : super.shouldOverrideUrlLoading(view, url);
    }
}

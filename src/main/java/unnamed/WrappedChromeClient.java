/*
 * Extends the full-screen chrome client so that the same instance also forwards title, file
 * chooser and progress events to a ChromeClient, passing it the SystemWebView wrapper.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.tencent.component.webview.ui.ChromeClient;
import com.tencent.component.webview.ui.GameWebView;

class WrappedChromeClient extends SystemWebView.FullscreenChromeClient
{
    final SystemWebView owner;
    final ChromeClient handler;

    WrappedChromeClient(SystemWebView owner, GameWebView gameWebView,
            ChromeClient handler)
    {
        super(gameWebView);
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        String newTitle = handler
                .onReceivedTitle(owner, title);
        // An empty or null title from the handler keeps the page's own title; the chosen title
        // then goes to the default handling.
        if(TextUtils.isEmpty(newTitle))
            newTitle = title;
        super.onReceivedTitle(view, newTitle);
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams)
    {
        return handler.onShowFileChooser(webView, filePathCallback,
                fileChooserParams);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        // The superclass runs first, so above 30 the load timeout is already cancelled when the
        // handler hears the progress.
        super.onProgressChanged(view, newProgress);
        handler.onProgressChanged(owner, newProgress);
    }
}

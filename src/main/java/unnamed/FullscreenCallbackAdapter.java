/*
 * Lets a ChromeClient drive the full-screen custom-view state of the FullscreenChromeClient that
 * SystemWebView installs. It forwards container setting, the in-custom-view query and hide
 * requests straight to that client.
 */
package unnamed;

import android.view.ViewGroup;

import com.tencent.component.webview.ui.ChromeClient;

class FullscreenCallbackAdapter implements ChromeClient.ChromeClientCallback
{
    final SystemWebView owner;
    /**
     * This is the same instance the WebView receives, so hides requested here act on the view that
     * is actually shown.
     */
    final SystemWebView.FullscreenChromeClient chromeClient;

    FullscreenCallbackAdapter(SystemWebView owner,
            SystemWebView.FullscreenChromeClient chromeClient)
    {
        this.owner = owner;
        this.chromeClient = chromeClient;
    }

    @Override
    public void setCustomViewContainer(ViewGroup container)
    {
        chromeClient.setCustomViewContainer(container);
    }

    @Override
    public boolean isInCustomView()
    {
        return chromeClient.isInCustomView();
    }

    @Override
    public void onHideCustomView()
    {
        chromeClient.onHideCustomView();
    }
}

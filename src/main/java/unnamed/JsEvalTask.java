/*
 * Evaluates a script in a web view when run, and is posted to the view so that the call happens on
 * its UI thread; any exception is printed and swallowed.
 */
package unnamed;

import com.tencent.component.webview.ui.WebViewWrapper;

final class JsEvalTask implements Runnable
{
    final WebViewWrapper webView;
    final String js;

    JsEvalTask(WebViewWrapper webView, String js)
    {
        this.webView = webView;
        this.js = js;
    }

    @Override
    public void run()
    {
        try
        {
            webView.loadUrl("javascript:" + js);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}

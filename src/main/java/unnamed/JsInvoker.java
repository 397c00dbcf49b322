/*
 * Builds a script that calls a named page callback with raw JavaScript argument expressions, then
 * evaluates it through the wrapper's loadUrl with a javascript: prefix. callJs fills the template
 * and evaluate picks the thread.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import com.tencent.component.utils.StringUtil;
import com.tencent.component.webview.ui.WebViewWrapper;

public class JsInvoker
{
    public static void callJs(WebViewWrapper webView, String type,
            String... args)
    {
        // A null or empty type sends nothing.
        if(!TextUtils.isEmpty(type))
        {
            StringBuilder sb = new StringBuilder();
            // Arguments are joined by commas without quoting, so each must already be a JS
            // expression: callJs(w, "cb", "1", "'x'") fills ((1)) with 1,'x'. No arguments, or an
            // empty first argument, passes void(0), which is undefined.
            if(args != null && args.length > 0 && !"".equals(args[0]))
            {
                sb.append(args[0]);
                for(int i = 1, size = args.length; i < size; i++)
                    sb.append(',').append(args[i]);
            }
            else
            {
                sb.append("void(0)");
            }
            evaluate(webView, CALL_JS_GLOBAL_CALLBACK
                    .replace("((0))", StringUtil.toJsonString(type))
                    .replace("((1))", sb));
        }
    }

    // Runs the script directly on the main thread, otherwise posts it to the view
    private static void evaluate(WebViewWrapper webView, String js)
    {
        if(webView != null)
        {
            if(Looper.myLooper() == Looper.getMainLooper())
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
            else
            {
                webView.getView().post(new JsEvalTask(webView, js));
            }
        }
    }

    /**
     * Uses the page's own execGlobalCallback when its global object reports a version above the
     * threshold. Otherwise it calls window[type] with the remaining arguments, and does nothing if
     * that global is missing.
     */
    private static final String CALL_JS_GLOBAL_CALLBACK =
        "(window.gamejoy && gamejoy.version > 20140616001"
                + " && gamejoy.execGlobalCallback"
                + " || function(cb) {window[cb] && window[cb].apply(window, [].slice.call(arguments, 1));})"
                + ".apply(window, [((0)), ((1))]);";
}

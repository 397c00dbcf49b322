/*
 * Answers "common" bridge calls from the page. For "login" it starts a QQ login when it has an
 * Activity, posts event 3 to login_manager, subscribes to that source, keeps the request's
 * callback name and opens the login screen; onEvent later reports the outcome to that callback and
 * unsubscribes. "closeWebView" closes the container. Other calls go on to JsonPlugin.
 */
package unnamed;

import android.app.Activity;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.webview.ui.WebViewWrapper;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginJsHandler extends JsonPlugin implements EventReceiver {
    private String callback;

    @Override // unnamed.JsonPlugin
    protected boolean handleCallWithJson(String service, String method, Object[] args, HashMap<String, String> headers, JSONObject json) {
        String func;
        ConditionalLog.info("common", "handleJsRequest:" + service);
        // The function name is the first argument, cast to String; with no arguments it stays null
        // and neither branch matches.
        if (args != null && args.length > 0) {
            func = (String) args[0];
        } else {
            func = null;
        }
        if ("common".equalsIgnoreCase(method)) {
            try {
                if ("login".equalsIgnoreCase(func)) {
                    // Only the QQ login needs an Activity; the login screen below is started with
                    // whatever context is available.
                    if (getContext3() != null && (getContext3() instanceof Activity)) {
                        LoginManager.getInstance().startQqLogin((Activity) getContext3());
                    }
                    EventCenter.getInstance().post("login_manager", 3, new Object[0]);
                    EventCenter.getInstance().addObserver(this, "login_manager", 1, 2, 3, 4);
                    this.callback = json.optString("callback");
                    LoginActivity.start(getContext3());
                    return true;
                } else if ("closeWebView".equalsIgnoreCase(func)) {
                    // This branch does not return, so after closing, the call still falls through
                    // to the superclass handler.
                    getContainer().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.handleCallWithJson(service, method, args, headers, json);
    }

    @Override // com.tencent.component.event.EventReceiver
    public void onEvent(Event event) {
        String sourceID = event.source.name;
        if ("login_manager".equals(sourceID)) {
            // Event 1 reloads the current page with headers from the plugin host and reports true;
            // 2 and 4 report false; any other value, 3 included, keeps the observer registered.
            switch (event.what) {
                case 1:
                    WebViewWrapper webView = getWebView();
                    PluginHost pluginHost = getPluginHost();
                    if (webView != null && pluginHost != null) {
                        webView.loadUrlWithHeaders(webView.getUrl(), pluginHost.parseParams(webView.getUrl()));
                        callJs(this.callback, "'{\"result\":\"true\"}'");
                    }
                    EventCenter.getInstance().removeObserver(this);
                    return;
                case 2:
                case 4:
                    callJs(this.callback, "'{\"result\":\"false\"}'");
                    EventCenter.getInstance().removeObserver(this);
                    return;
                default:
                    return;
            }
        }
    }
}

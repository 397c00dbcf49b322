/*
 * Handles "UIShow" bridge calls. "addRightMenus" turns the JSON buttons array into menu entries
 * and sets a menu icon on the title bar tied to an action sheet listing them; choosing an entry
 * calls back into the page through RightMenuClickListener. "addFloatReplyPanel" shows the floating
 * reply panel from the same fields the topic handler reads. Unmatched calls go on to JsonPlugin.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.webview.WebViewExtraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UiJsHandler extends JsonPlugin {
    @Override // unnamed.JsonPlugin
    protected boolean handleCallWithJson(String service, String method, Object[] args, HashMap<String, String> headers, JSONObject json) {
        String func;
        ConditionalLog.info("UIShow", "handleJsRequest:" + service);
        if (args != null && args.length > 0) {
            func = (String) args[0];
        } else {
            func = null;
        }
        if ("UIShow".equalsIgnoreCase(method)) {
            try {
                if ("addRightMenus".equalsIgnoreCase(func)) {
                    if (json == null) {
                        return false;
                    }
                    // A parse error yields null and no menu is shown; errors while building it are
                    // caught too, and the call still returns true.
                    List<WebViewExtraInfo> list = parseButtons(json);
                    if (list != null) {
                        try {
                            showRightMenus(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if ("addFloatReplyPanel".equalsIgnoreCase(func)) {
                    if (json == null) {
                        return false;
                    }
                    long topicId = json.optLong("topicId");
                    int commentCount = json.optInt("commentNum");
                    int praiseCount = json.optInt("praiseNum");
                    boolean isPraised = json.optBoolean("praiseFlag");
                    String callback = json.optString("callback");
                    getContainer().showFloatReplyPanel(topicId, commentCount, praiseCount, isPraised, callback);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.handleCallWithJson(service, method, args, headers, json);
    }

    private void showRightMenus(List<WebViewExtraInfo> menus) {
        ImageView button = getContainer().getTitleBar().getImageView();
        // Nothing changes when the title bar has no image view or the list is empty, so an empty
        // buttons array leaves the icon as it was.
        if (button != null && menus != null && menus.size() > 0) {
            ActionSheetDialog d = new ActionSheetDialog(getContext3());
            List<ActionSheetDialog.ActionItem> items = new ArrayList<>();
            for (WebViewExtraInfo menu : menus) {
                // Each entry shows the button's text and keeps the whole entry, so its click can
                // send the tag to the page callback.
                items.add(new ActionSheetDialog.ActionItem(menu.path, new RightMenuClickListener(this, menu)));
            }
            d.setItems(items, true);
            button.setImageResource(R.drawable.sd);
            button.setVisibility(View.VISIBLE);
            // Each addRightMenus call builds a new dialog and sets a new MenuButtonClickListener
            // on the same icon, replacing the previous one.
            button.setOnClickListener(new MenuButtonClickListener(this, d));
        }
    }

    private List<WebViewExtraInfo> parseButtons(JSONObject json) {
        if (json != null) {
            try {
                List<WebViewExtraInfo> btns = new ArrayList<>();
                JSONArray buttons = json.optJSONArray("buttons");
                // WebViewExtraInfo fields carry each button: description holds the callback name
                // shared by all buttons, path the label text, title the tag and errorCode the
                // type.
                String callback = json.optString("callback");
                if (buttons != null) {
                    for (int i = 0; i < buttons.length(); i++) {
                        // getJSONObject throws when an entry is not an object, which drops the
                        // whole list through the catch below.
                        JSONObject obj = buttons.getJSONObject(i);
                        WebViewExtraInfo btn = new WebViewExtraInfo();
                        btn.description = callback;
                        btn.path = obj.optString("text");
                        btn.title = obj.optString("tag");
                        btn.errorCode = obj.optInt("type");
                        btns.add(btn);
                    }
                }
                return btns;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}

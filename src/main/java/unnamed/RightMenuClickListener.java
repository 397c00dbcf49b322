/*
 * Sends a clicked right-menu entry to the page by calling the JavaScript function named in the
 * menu's description with a single-quoted string holding {"tag": title}.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.webview.WebViewExtraInfo;

import org.json.JSONObject;

class RightMenuClickListener implements View.OnClickListener {
    final UiJsHandler handler;
    final WebViewExtraInfo menu;

    RightMenuClickListener(UiJsHandler handler, WebViewExtraInfo menu) {
        this.handler = handler;
        this.menu = menu;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // JSONObject.quote escapes the title for JSON, and the wrap below turns the result into a
        // JavaScript string literal; a title of it's gives '{"tag":"it\'s"}'.
        String param = toSingleQuotedLiteral("{\"tag\":" + JSONObject.quote(this.menu.title) + "}");
        this.handler.callJs(this.menu.description, param);
    }

    private static String toSingleQuotedLiteral(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                // U+2028 and U+2029 end lines inside older JavaScript string literals, so they are
                // escaped just like \n and \r.
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        sb.append('\'');
        return sb.toString();
    }
}

/*
 * Task whose URL doubles as its cache key. The key is rebuilt whenever the URL or params change,
 * and createRequest sends that key as the request URL.
 */
package unnamed;

import android.content.Context;

import java.net.MalformedURLException;
import java.util.Map;

public class UrlTask extends BaseHttpTask {

    private Map<String, String> params;
    private String cacheKey;

    @Override
    public void setUrl(String url) {
        super.setUrl(url);
        updateCacheKey();
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
        updateCacheKey();
    }

    private void updateCacheKey() {
        // Needs a URL: when params are set while getUrl is null, replace throws
        // NullPointerException.
        cacheKey = encodeUrl(true, getUrl(), params);
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public HttpResult createRequest(Context ctx, HttpAgent agent, HttpUtil.ProxyOptions callback)
            throws MalformedURLException {
        return agent.createRequest(ctx, cacheKey, callback);
    }

    /**
     * Only replaces spaces with "%20" when escapeSpace is true, e.g. "a b" becomes "a%20b". params
     * do not change the result.
     */
    public static String encodeUrl(boolean escapeSpace, String url, Map<String, String> params) {
        if (escapeSpace) {
            url = url.replace(" ", "%20");
        }
        return url;
    }

}

package unnamed;

import com.tencent.component.ComponentContext;

/**
 * One shared HttpEngine for plain GETs whose listener reads the whole reply body.
 */
public class HttpLoader {

    private static HttpLoader instance;

    private final HttpEngine engine;

    private HttpLoader() {
        engine = new HttpEngine(ComponentContext.getContext());
    }

    public static synchronized HttpLoader getInstance() {
        if (instance == null) {
            instance = new HttpLoader();
        }
        return instance;
    }

    public RequestHandle load(String url, RequestListener listener) {
        return engine.execute(url, listener);
    }
}

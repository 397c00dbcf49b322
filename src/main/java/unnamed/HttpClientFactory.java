/*
 * Returns a new HttpClientImpl for the given context on each call.
 */
package unnamed;

import android.content.Context;

public class HttpClientFactory {
    public static HttpClient createClient(Context context) {
        return new HttpClientImpl(context);
    }
}

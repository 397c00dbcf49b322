/*
 * Options for an agent, where -1 marks a timeout or count as unset; OkHttpAgent reads url,
 * readTimeout and writeTimeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RequestConfig {

    public String url;

    public boolean useProxy = false;

    public long connectTimeout = -1;

    public long readTimeout = -1;

    public long writeTimeout = -1;

    public TimeUnit timeUnit = TimeUnit.SECONDS;

    public int maxRetries = -1;

    public int threadPriority = -1;

}

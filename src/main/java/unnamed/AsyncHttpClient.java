/*
 * Runs HTTP requests on a thread pool and merges requests that share a cache key, so only one
 * network call runs per key. Each call to enqueue adds an HttpTask to pendingRequests, and only
 * the first live task for a key starts a RequestTask. That RequestTask's future is kept in
 * runningTasks, and a repeating timer is started. When the future completes, TaskListener takes
 * every pending task for the key and calls back each one that is not cancelled. Cancelling a key
 * cancels its pending tasks, drops its running future and calls back the removed tasks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.net.http.strategy.ProxySelector;
import com.tencent.component.net.http.strategy.ProxyStrategy;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.StringUtil;
import com.tencent.component.utils.collections.MultiHashMap;
import com.tencent.component.utils.thread.Future;
import com.tencent.component.utils.thread.ThreadPool;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步Http请求基类
 */
public abstract class AsyncHttpClient {

    /**
     * Starts at 1, so the values it hands out differ from the 0 that enqueue treats as unassigned.
     */
    private static AtomicInteger sequenceCounter = new AtomicInteger(1);

    /**
     * One shared error instance, set on a result's state whenever the network check fails before
     * an attempt.
     */
    private static final HttpRequest2.NetworkUnavailableError networkUnavailable =
        new HttpRequest2.NetworkUnavailableError();
    private Context appContext;
    private HandlerScheduledTask timer;
    /**
     * http task queues
     */
    ThreadPool threadPool;

    private boolean enabled = true;


    /**
     * Maps a cache key to every task waiting on it, including tasks that joined while a request
     * was already running. All access is guarded by synchronizing on this map.
     */
    final MultiHashMap<String, HttpTask> pendingRequests = new MultiHashMap<String, HttpTask>();
    /**
     * Holds the future of the single running RequestTask for each cache key, so cancel can reach
     * it and TaskListener can remove it when done.
     */
    final ConcurrentHashMap<String, Future<HttpRequest2>>
        runningTasks
        = new ConcurrentHashMap<String, Future<HttpRequest2>>();
    private TaskCallback timerListener = new TimeoutChecker(this);

    public AsyncHttpClient(Context context) {
        appContext = context.getApplicationContext();
        threadPool = createThreadPool();
    }

    protected abstract RequestConfig createConfig();

    protected abstract ThreadPool createThreadPool();

    protected Context getContext() {
        return appContext;
    }

    protected HttpAgent createStore() {
        return HttpUtil.createAgent(appContext, createConfig());
    }

    /**
     * Wraps the arguments in a UrlTask and hands it to enqueue, returning null when the URL is not
     * an http URL or the key is already running.
     */
    protected RequestHandle submit(String url, Map<String, String> params, RequestListener callback, ResponseHandler handler, ProxySelector strategy) {
        UrlTask task = buildRequest(url, params, callback, handler, strategy);

        return enqueue(task);
    }

    private static UrlTask buildRequest(String url, Map<String, String> params, RequestListener callback, ResponseHandler handler, ProxySelector strategy) {
        UrlTask task = new UrlTask();
        task.setUrl(url);
        task.setParams(params);
        task.setCallback(callback);
        task.setHandler(handler);
        task.setRetryStrategy(strategy);
        return task;
    }

    /**
     * Returns a handle only when this task started a new RequestTask. A task with a null or
     * non-http URL is dropped silently, and a task whose key is already pending joins the waiters
     * and gets null.
     */
    protected RequestHandle enqueue(HttpTask task) {
        RequestHandle handle = null;
        if (task != null) {
            String url = task.getUrl();
            boolean valid = isValidUrl(url);
            if (valid) {
                // A retry count of 0 means unnumbered, so a fresh counter value is assigned.
                // Execute logs this value as seqNo.
                if (task.getRetryCount() == 0) {
                    synchronized (AsyncHttpClient.class) {
                        task.setRetryCount(sequenceCounter.getAndIncrement());
                    }
                }
                task.putAttribute("statistics.enqueque.time", System.currentTimeMillis());
                // True only for the first live task of this key, so duplicates share one network
                // call and are answered together in TaskListener.onFutureDone.
                if (tryAddRequest(task.getCacheKey(), task)) {
                    ThreadPool.Priority priority = task.getPriority();
                    priority = priority == null ? ThreadPool.Priority.NORMAL : priority;
                    RequestTask requestTask = new RequestTask(appContext, task, url, priority);
                    LogDispatcher.info("AsyncHttpClient", String.format("enqueue request %s , thread status:%s", url, threadPool.toString()));
                    handle = startTask(requestTask);
                } else {
                    LogDispatcher.info("AsyncHttpClient", String.format("request %s has enqueue ,just wait! thread status:%s", url, threadPool.toString()));
                }
            }
        }
        return handle;
    }

    /**
     * Submits the job with a TaskListener, then fires onStart for the key's pending tasks and
     * registers the future under the key. The cancel listener and handle exist only when the pool
     * returned a future.
     */
    private RequestHandle startTask(RequestTask requestTask) {
        RequestHandle handle = null;
        if (requestTask != null) {
            Future<HttpRequest2>
                future = threadPool.submit(requestTask,
                new TaskListener(this, requestTask), requestTask.getPriority());
            requestTask.markStart();
            notifyStarted(requestTask.request.getCacheKey());
            runningTasks.put(requestTask.request.getCacheKey(), future);
            if (future != null) {
                future.setCancelListener(new CancelListener(this, requestTask));
                handle = new RequestHandle(future);
            }
            // Every started task makes sure the timeout-check timer is running.
            scheduleTimer();
        }
        return handle;
    }

    /**
     * Called from CancelListener when a future is cancelled. It drops the key's pending tasks, and
     * the running entry too when removeRequests reports removal.
     */
    void cancelTask(RequestTask requestTask) {
        if (requestTask != null && requestTask.request != null) {
            ArrayList<HttpTask> tasks = new ArrayList<HttpTask>();
            boolean removed = removeRequests(requestTask.request.getCacheKey(), tasks);
            if (removed) {
                runningTasks.remove(requestTask.request.getCacheKey());
            }
            notifyRemoved(tasks);
        }
    }

    /**
     * Cancels every pending task under the key. Only when all of them ended up cancelled is the
     * running future removed and cancelled, after which the removed tasks are passed to
     * notifyRemoved.
     */
    protected void cancel(String cacheKey) {
        ArrayList<HttpTask> tasks = new ArrayList<HttpTask>();
        boolean removed = removeRequests(cacheKey, tasks);
        if (removed) {
            Future<HttpRequest2> future = runningTasks.remove(cacheKey);
            if (future != null) {
                future.cancel();
            }
        }
        notifyRemoved(tasks);
    }

    protected void cancelRequest(HttpTask request) {
        if (request != null) {
            String cacheKey = request.getCacheKey();
            cancel(cacheKey);
        }
    }

    protected void onTaskFinished(Context context, ThreadPool.JobContext task, ProxyStrategy strategy, HttpTask request, HttpRequest2 response, RequestMetrics metrics) {
    }

    protected void onResponse(Collection<HttpTask> currentTasks, HttpTask task, HttpRequest2 response) {
    }

    /**
     * Reads without removing, so the pending tasks stay in place for the later response or error
     * notification.
     */
    private void notifyStarted(String cacheKey) {
        Collection<HttpTask> tasks = new ArrayList<HttpTask>();
        getRequests(cacheKey, false, tasks);
        if (tasks.size() == 0) {
            // no pending request for the key
            return;
        }
        for (HttpTask currentTask : tasks) {
            if (currentTask == null || currentTask.isCancelled()) {
                continue;
            }
            RequestListener callback = currentTask.getCallback();
            if (callback != null) {
                callback.onStart(currentTask);
            }
        }
    }

    /**
     * Used by TaskListener.onFutureCancelled. It calls onCancel for live tasks and leaves them in
     * pendingRequests.
     */
    final void notifyCancelled(String cacheKey) {
        Collection<HttpTask> tasks = new ArrayList<HttpTask>();
        getRequests(cacheKey, false, tasks);
        if (tasks.size() == 0) {
            // no pending request for the key
            return;
        }
        for (HttpTask currentTask : tasks) {
            if (currentTask == null || currentTask.isCancelled()) {
                continue;
            }
            RequestListener callback = currentTask.getCallback();
            if (callback != null) {
                callback.onCancel(currentTask);
            }
        }
    }

    /**
     * Skips any task already cancelled and calls onComplete for the rest of the given list.
     */
    private void notifyRemoved(Collection<HttpTask> tasks) {
        if (tasks != null) {
            for (HttpTask currentTask : tasks) {
                if (currentTask == null || currentTask.isCancelled()) {
                    continue;
                }
                RequestListener callback = currentTask.getCallback();
                if (callback != null) {
                    callback.onComplete(currentTask);
                }
            }
        }
    }

    /**
     * Invoked by TaskListener with the tasks it removed for the key, so each waiting caller gets
     * the same response object.
     */
    void notifyResponse(Collection<HttpTask> tasks, HttpRequest2 response) {
        if (tasks != null) {
            for (HttpTask currentTask : tasks) {
                if (currentTask == null || currentTask.isCancelled()) {
                    continue;
                }
                RequestListener callback = currentTask.getCallback();
                if (callback != null) {
                    callback.onSuccess(currentTask, response);
                }
            }
        }
    }

    final void notifyError(Collection<HttpTask> tasks, HttpRequest2 response) {
        if (tasks != null) {
            for (HttpTask currentTask : tasks) {
                if (currentTask == null || currentTask.isCancelled()) {
                    continue;
                }
                RequestListener callback = currentTask.getCallback();
                if (callback != null) {

                    callback.onError(currentTask, response);
                }
            }
        }
    }

    /**
     * Synchronized so that concurrent starts create at most one timer. The timer fires every 1500
     * ms with TimeoutChecker and is recreated only after being cancelled.
     */
    private synchronized void scheduleTimer() {
        if (timer == null || timer.isCancelled()) {
            timer = HandlerScheduledTask.schedule(1500L, 1500L, timerListener);
        }
    }

    /**
     * Counts only live tasks, so a key whose tasks were all cancelled counts as free again.
     * Example: with one cancelled task under the key, count stays 0, the new task is added and the
     * method returns true, so a new RequestTask starts.
     */
    private boolean tryAddRequest(String cacheKey, HttpTask request) {
        if (request == null) {
            return false;
        }
        synchronized (pendingRequests) {
            pendingRequests.sizeOf(cacheKey);
            Collection<HttpTask>
                tasks
                = pendingRequests.get(cacheKey);
            int count = 0;
            if (tasks != null) {
                for (HttpTask task : tasks) {
                    if (task != null && !task.isCancelled()) {
                        count++;
                    }
                }
            }
            // The task is added in both cases; only the return value decides whether a new
            // RequestTask is started.
            pendingRequests.add(cacheKey, request);
            return count == 0;
        }
    }

    /**
     * Removes the whole key, cancels each task and copies it into cancelledRequests. It returns
     * true only if the key had tasks and every one of them reports cancelled afterwards.
     */
    boolean removeRequests(String cacheKey, Collection<HttpTask> cancelledRequests) {
        synchronized (pendingRequests) {
            int n = pendingRequests.sizeOf(cacheKey);
            if (cancelledRequests != null) {
                cancelledRequests.clear();
            }
            Collection<HttpTask>
                tasks
                = pendingRequests.remove(cacheKey);
            int count = 0;
            if (tasks != null) {
                for (HttpTask task : tasks) {
                    task.cancel();
                    if (cancelledRequests != null) {
                        cancelledRequests.add(task);
                    }
                    if (!task.isCancelled()) {
                        count++;
                    }
                }
            }
            // An empty or absent key gives n = 0 and therefore false, so callers leave
            // runningTasks alone.
            boolean removed = n > 0 && count == 0;
            return removed;
        }
    }

    /**
     * With remove true, the key is taken out of the map, and TaskListener relies on this to answer
     * each waiter exactly once.
     */
    protected Collection<HttpTask> getRequests(String cacheKey, boolean remove, Collection<HttpTask> holder) {
        synchronized (pendingRequests) {
            Collection<HttpTask>
                tasks
                = remove ? pendingRequests.remove(cacheKey) : pendingRequests.get(cacheKey);
            if (holder != null) {
                holder.clear();
                if (tasks != null) {
                    holder.addAll(tasks);
                }
            } else {
                // Without a holder the map's own collection is returned, which is null when the
                // key is absent.
                holder = tasks;
            }
            return holder;
        }
    }

    /**
     * Requires a non-empty string that StringUtil.isHttpUrl accepts.
     */
    private static boolean isValidUrl(String url) {
        boolean valid = !TextUtils.isEmpty(url) && StringUtil.isHttpUrl(url);
        return valid;
    }

    /**
     * The pool job for one cache key. It keeps its own HttpAgent and proxy options, and counts
     * attempts in retryCount, which is separate from the task's seqNo.
     */
    class RequestTask implements ThreadPool.Job {

        final HttpTask request;

        private final String url;
        private final HttpUtil.ProxyOptions strategyState;
        private final HttpAgent store;
        private final ThreadPool.Priority priority;
        private final Context context;
        private int retryCount;

        private RequestMetrics statistics;

        /**
         * Each job gets a new agent from createStore and starts it here. Execute shuts it down on
         * every return path.
         */
        public RequestTask(Context context, HttpTask request, String url, ThreadPool.Priority priority) {
            this.store = createStore();
            this.request = request;
            this.url = url;
            this.context = context;
            this.strategyState = new HttpUtil.ProxyOptions();
            this.priority = priority == null ? ThreadPool.Priority.NORMAL : priority;
            this.statistics = new RequestMetrics(this.request.getRetryCount(), this.request.getCacheKey());
            this.store.start();
        }

        public void markStart() {
            statistics.startTime = System.currentTimeMillis();
        }


        public ThreadPool.Priority getPriority() {
            return priority;
        }

        @Override
        public Object run(ThreadPool.JobContext thread) {
            return execute(thread);
        }

        /**
         * Loops over attempts until success, a 404, no network, cancellation or a false retry
         * decision. It records each attempt's outcome in statistics and calls onTaskFinished only
         * when the loop is left. The result object comes from the handler and is returned even
         * when cancelled.
         */
        public HttpRequest2 execute(ThreadPool.JobContext thread) {
            LogDispatcher.info("AsyncHttpClient", "start http task :" + url);
            ResponseHandler handler = request.getHandler();
            //create result
            HttpRequest2
                task
                = handler.createTask(url);
            if (thread.isCancelled()) {
                this.store.shutdown();
                return task;
            }
            thread.setMode(2);
            ProxyStrategy strategy = null;
            statistics.connectTime = System.currentTimeMillis();
            // the retry decision of the previous attempt carries over until it is made again
            boolean retry = false;
            do {
                try {
                    if (thread.isCancelled()) {
                        this.store.shutdown();
                        return task;
                    }
                    statistics.startAttempt();
                    // With no network the loop ends at once and no retry is considered.
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        task.getState().setFinished(networkUnavailable);
                        statistics.recordResult(task, strategy);
                        break;
                    }

                    // The selector gets the number of attempts made so far: 0 on the first pass, 1
                    // after one failure, and so on. A null result keeps the previous strategy.
                    ProxySelector selector = request.getRetryStrategy();
                    if (selector != null) {
                        strategy = selector.select(context, retryCount);
                    }
                    if (strategy != null) {
                        strategyState.strategy = strategy;
                    }
                    final HttpResult
                        result
                        =
                        request.createRequest(context, store, strategyState);

                    final HttpResponse2
                        response = this.store.execute(result);
                    if (response != null) {
                        int statusCode = response.getStatusCode();
                        task.getState().code = statusCode;
                        // Only 200 and 206 reach the handler. If the handler returns false, the
                        // response is closed and the attempt goes on to the retry decision.
                        if (HttpURLConnection.HTTP_OK == statusCode
                            || HttpURLConnection.HTTP_PARTIAL == statusCode) {
                            boolean
                                res
                                =
                                handler.handleResponse(response, task,
                                    request, thread);
                            if (res) {
                                task.getState().setFinished(null);
                                statistics.recordResult(task, strategy);
                                break;
                            } else {
                                response.close();
                            }
                        } else {
                            // Any other status is stored as an HttpStatusError. Only 404 ends the
                            // loop at once; other statuses may be retried.
                            task.getState().setFinished(new HttpRequest2.HttpStatusError(statusCode));
                            response.close();
                            if (HttpURLConnection.HTTP_NOT_FOUND == statusCode) {
                                statistics.recordResult(task, strategy);
                                break;
                            }
                        }
                    } else {
                        // A null response from the agent counts as a failed attempt with a fixed
                        // error code and may be retried.
                        task.getState().setFinished(new HttpRequest2.HttpStatusError(-10900));
                    }
                } catch (Throwable t) {
                    LogDispatcher.errorWithThrowable("AsyncHttpClient", "http request failed ( seqNo:"
                        + request.getRetryCount()
                        + "| url:"
                        + url
                        + ") ," + t.getMessage(), t);
                    // Any exception, including one from the handler, becomes a NetworkError so the
                    // retry decision can still run.
                    task.getState().setFinished(new HttpRequest2.NetworkError(t));
                }
                // Example: a first attempt that ends with status 500 raises retryCount to 1, and
                // shouldUseProxy(state, 1) decides whether the second attempt runs, which then
                // calls select(context, 1).
                retryCount++;
                if (!task.getState().isSucceed() && !thread.isCancelled()) {
                    ProxySelector selector = request.getRetryStrategy();
                    if (selector != null) {
                        retry = selector.shouldUseProxy(task.getState(), retryCount);
                        LogDispatcher.info("AsyncHttpClient", "need retry [ url :" + url + " |retry :" + retry + " | seqNo:" + request.getRetryCount() + "]");
                    } else {
                        retry = false;
                    }
                }
                // Paths that break out of the loop record their result before breaking, so each
                // attempt is recorded once.
                statistics.recordResult(task, strategy);
            } while (retry);
            // Reached only by leaving the loop. The cancelled early returns shut the agent down
            // themselves and skip onTaskFinished.
            this.store.shutdown();
            statistics.endTime = System.currentTimeMillis();
            onTaskFinished(context, thread, strategy, request, task, statistics);
            return task;
        }
    }
}

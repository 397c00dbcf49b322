/*
 * Base upload client that sends one request body per upload() call through the AsyncHttpClient
 * queue. Every task shares one response handler, one UploadCallback and one StrategyRouter, so the
 * router's proxy choices carry across uploads. The caller's listener rides on the task as an
 * attribute. After a task finishes, the proxy strategy it used is reported to
 * ProxyStrategyManager, which supplies the starting strategy for later first attempts.
 */
package com.tencent.component.net.http.upload;

import android.content.Context;

import com.tencent.component.net.http.strategy.ProxySelector;
import com.tencent.component.net.http.strategy.ProxyStrategy;
import com.tencent.component.net.http.strategy.ProxyStrategyManager;
import com.tencent.component.net.http.strategy.StrategyRouter;
import com.tencent.component.utils.thread.ThreadPool;

import unnamed.AsyncHttpClient;
import unnamed.BodyTask;
import unnamed.DefaultResponseHandler;
import unnamed.HttpRequest2;
import unnamed.HttpTask;
import unnamed.RequestBody;
import unnamed.RequestConfig;
import unnamed.RequestListener;
import unnamed.RequestMetrics;
import unnamed.ResponseHandler;

// 通用的上传请求类
public abstract class UploadRequestManager extends AsyncHttpClient {
    private ResponseHandler requestFactory;
    /**
     * Shared error objects used by UploadCallback: timeoutError on each retry, and defaultError
     * when no specific error exists and on completion.
     */
    HttpRequest2.TaskError timeoutError = new TimeoutResult(this, 7, "timeout");
    HttpRequest2.HttpStatusError defaultError = new HttpRequest2.HttpStatusError (-10900);
    private RequestListener callback;
    private ProxySelector proxySelector;

    public UploadRequestManager(Context context) {
        super (context);
        this.requestFactory = new DefaultResponseHandler();
        this.callback = new UploadCallback(this);
        this.proxySelector = new StrategyRouter(context);
    }

    public interface UploadListener {
        public void onFailure (HttpTask task, int errno, String error);
        public void onSuccess (HttpTask task, HttpRequest2 response);
    }

    /**
     * Called by UploadCallback on every failure, retry and completion to turn the error into the
     * number passed to the listener.
     */
    protected abstract int resolveErrorCode (HttpTask task, HttpRequest2.TaskError error);

    @Override
    protected ThreadPool createThreadPool() {
        return new ThreadPool("upload", 1, 3);
    }

    public void upload(String url, long timeout, RequestBody body, UploadListener listener) {
        BodyTask task = new BodyTask ();
        task.setUrl(url);
        task.setCallback(callback);
        task.setHandler(requestFactory);
        task.setRetryStrategy(proxySelector);
        task.setBody(body);
        task.setTimeout(timeout);
        // The key must match the one UploadCallback reads back. A null listener means no outcome
        // is delivered for this upload.
        task.putAttribute("__upload_request_listener__", listener);
        enqueue(task);
    }

    @Override
    protected void onTaskFinished(Context context,
                                  ThreadPool.JobContext threadContext,
                                  ProxyStrategy strategy,
                                  HttpTask task, HttpRequest2 request, RequestMetrics metrics) {
        // A strategy is recorded only when the request state still reports running. A null
        // strategy is skipped before request is touched.
        if(strategy != null) {
            if (request.getState().isRunning())
                ProxyStrategyManager.getInstance().setProxyStrategy(context, strategy);
        }
    }

    @Override
    protected RequestConfig createConfig() {
        RequestConfig config = new RequestConfig();
        config.useProxy = false;
        config.writeTimeout = 60000;
        return config;
    }
}

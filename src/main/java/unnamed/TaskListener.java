/*
 * Receives completion events for one RequestTask and fans the result out to every task waiting on
 * the same cache key. On done, it drops the running entry, returns early on cancellation, and
 * otherwise removes all pending tasks for the key. It then passes them to onResponse, followed by
 * success or error callbacks.
 */
package unnamed;

import com.tencent.component.utils.thread.Future;
import com.tencent.component.utils.thread.FutureListener;

import java.util.ArrayList;

class TaskListener implements FutureListener<HttpRequest2> {

    final AsyncHttpClient.RequestTask task;
    final AsyncHttpClient outer;

    TaskListener(AsyncHttpClient outer , AsyncHttpClient.RequestTask task) {
        this.outer = outer;
        this.task = task;
    }

    @Override
    public void onFutureBegin(Future<HttpRequest2> future) {
    }

    @Override
    public void onFutureCancelled(Future<HttpRequest2> future) {
        // Only notifies; the pending tasks stay registered, and the entry in runningTasks is
        // removed in onFutureDone.
        String cacheKey = task.request.getCacheKey();
        outer.notifyCancelled(cacheKey);
    }

    @Override
    public void onFutureDone(Future<HttpRequest2> future) {
        String cacheKey = task.request.getCacheKey();
        // Removed first, so a later enqueue for this key can start a new RequestTask.
        outer.runningTasks.remove(cacheKey);
        HttpRequest2 response = future.get();
        //如果任务被cancel掉，不通知回调
        if ((response != null && response.getState().isCanceled()) || future.isCancelled()) {
            return;
        }
        ArrayList<HttpTask> tasks = new ArrayList<HttpTask>();
        // Removing here means each waiting task is answered once, and tasks enqueued after this
        // point start a new request.
        outer.getRequests(cacheKey, true, tasks);
        outer.onResponse(tasks, task.request, response);
        //callback result
        if (response != null && response.getState().isSucceed()) {
            outer.notifyResponse(tasks, response);
        } else {
            //完成后回调
            outer.notifyError(tasks, response);
        }
    }
}

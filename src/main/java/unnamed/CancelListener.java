/*
 * Forwards a future's cancellation to AsyncHttpClient.cancelTask for its RequestTask, which clears
 * the pending tasks for that task's cache key.
 */
package unnamed;

import com.tencent.component.utils.thread.Future;

class CancelListener implements Future.OnCancelListener {

    final AsyncHttpClient.RequestTask task;
    final AsyncHttpClient outer;

    CancelListener(AsyncHttpClient outer , AsyncHttpClient.RequestTask task) {
        this.outer = outer;
        this.task = task;
    }

    @Override
    public void onCancel() {
        outer.cancelTask(task);
    }
}

/*
 * Receives the result of a question detail request for QuestionContentController. On success it
 * stores the detail on the controller, adds the title header, fills the content rows, builds the
 * expand footer and reports the loaded detail to the controller's callback. A null result also
 * replaces the stored detail but triggers nothing else. On error it shows the message as a toast
 * and forwards it to the callback.
 */
package unnamed;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class DetailRequestCallback extends ActivityRequestCallback {
    final QuestionContentController controller;

    DetailRequestCallback(QuestionContentController controller, Finishable finishable) {
        super(finishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int requestCode, RequestType type, Object result, Object... params) {
        this.handleDetail(requestCode, type, (QuestionDetailData) result, params);
    }

    protected void handleDetail(int requestCode, RequestType type, QuestionDetailData detail, Object... params) {
        this.controller.detail = detail;
        if (this.controller.detail != null) {
            this.controller.addSummaryView();
            this.controller.getHost();
            this.controller.createExpandView();
            this.controller.callback.onDetailLoaded(this.controller.detail);
        }

    }

    @Override
    protected void handleError(int requestCode, RequestType type, int errorCode, String message, Object... params) {
        DisplayUtils.showToast(message);
        this.controller.callback.onDetailError(message);


    }
}

/*
 * Routes the upload manager's outcome to an UploadAgent: a response is parsed and code 0 goes to
 * onSuccess with the body, while any other code, and every transport failure with its code and
 * message, goes to onError.
 */
package unnamed;

import com.tencent.component.net.http.upload.UploadRequestManager;

class UploadCallback implements UploadRequestManager.UploadListener {
    final UploadAgent agent;

    UploadCallback(UploadAgent agent) {
        this.agent = agent;
    }

    @Override // com.tencent.component.net.http.upload.UploadRequestManager.UploadListener
    public void onSuccess(HttpTask request, HttpRequest2 httpRsp) {
        UploadAgent.UploadResult result = this.agent.parseResponse(httpRsp);
        if (result.code == 0) {
            this.agent.onSuccess(result.body);
        } else {
            // Parse failures carry no text, so the message passed on is an empty string.
            this.agent.onError(result.code, "");
        }
    }

    @Override // com.tencent.component.net.http.upload.UploadRequestManager.UploadListener
    public void onFailure(HttpTask request, int code, String msg) {
        this.agent.onError(code, msg);
    }
}

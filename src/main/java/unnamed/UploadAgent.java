/*
 * Uploads one file as a multipart form and turns the reply into a success body or an error code. A
 * subclass supplies the command number, the request bytes and the success, error and progress
 * handlers. start builds the form, with login fields, the Base64 request in Comm and the file part
 * last, and hands it to the shared UploadClient; UploadCallback routes the reply through
 * parseResponse to onSuccess or onError, while ProgressForwarder feeds file progress to
 * onProgress.
 */
package unnamed;

import com.tencent.component.utils.Base64Util;
import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.upload.UploadFileInfo;
import com.tencent.component.utils.DebugUtils;
import com.tencent.component.utils.JceUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.jce.GameBible.TRspInfo;
import com.tencent.gamebible.login.LoginManager;

import java.io.File;
import java.nio.charset.Charset;

public abstract class UploadAgent {
    /**
     * Supplies the file path read when the body is built and the size sent as Content-Length.
     */
    private UploadFileInfo fileInfo;

    protected abstract int getCommand();

    protected abstract void onProgress(long uploaded, long total);

    protected abstract byte[] getBody();

    public void onStart() {
    }

    protected abstract void onError(int code, String message);

    protected abstract void onSuccess(byte[] body);

    public UploadAgent(UploadFileInfo info) {
        this.fileInfo = info;
    }

    private String getUploadUrl() {
        // debuggable builds pick the server from the configured setting
        if (DebugUtils.isDebuggable(ComponentContext.getContext())) {
            // In debuggable builds the setting value 1, 2 or 3 selects the server; any other
            // value, and every non-debuggable build, uses the default address.
            switch (MaxRetryConfig.getInstance().getRetryCount()) {
                case 1:
                    return "https://test.upload.example/app/web";
                case 2:
                    return "http://upload.example/app/web";
                case 3:
                    return "http://upload.example/app/web";
                default:
                    break;
            }
        }
        return "http://upload.example/app/web";
    }

    public void start() {
        // The whole form is built before the upload is queued, so getCommand and getBody run on
        // the thread that calls start; the long argument is Integer.MAX_VALUE.
        UploadClient.scheduleTimer().upload(getUploadUrl(), 2147483647L, buildBody(), new UploadCallback(this));
    }

    UploadResult parseResponse(HttpRequest2 httpRsp) {
        UploadResult response = new UploadResult();
        if (httpRsp != null) {
            // The raw reply bytes are read as Base64 text holding a TRspInfo struct.
            byte[] body = (byte[]) httpRsp.getResponseInfo().body;
            parseBody(body, response);
        } else {
            logMessage("httpRsp is null");
            // A missing response is reported as -1200 without calling parseBody.
            response.code = -1200;
        }
        return response;
    }

    private void parseBody(byte[] body, UploadResult result) {
        try {
            String content = new String(body);
            TRspInfo rspInfo = JceUtils.decode(TRspInfo.class, Base64Util.decode(content));
            // ret 0 is success and its rspBuff becomes the body; a non-zero ret is passed on as
            // the code, a null decode gives -1003, and any exception, such as bad Base64, gives
            // -1005.
            if (rspInfo != null && rspInfo.ret == 0) {
                result.code = 0;
                result.body = rspInfo.rspBuff;
                return;
            }
            if (rspInfo != null) {
                logMessage("upload failed [out rsp errorCode:" + rspInfo.ret + "]");
                result.code = rspInfo.ret;
            } else {
                result.code = -1003;
            }
        } catch (Exception e) {
            LegacyLog.errorWithThrowable("Uploader.UploadAgent", e.getMessage(), e);
            result.code = -1005;
        }
    }

    private MultiPartBody buildBody() {
        MultiPartBody multipart = new MultiPartBody();
        // Every text part is encoded as UTF-8.
        Charset charset = Charset.forName("utf8");
        try {
            multipart.addPart("Version", new TextBody(String.valueOf(1), charset));
            logMessage(String.format("req-header[Version] = %d", Integer.valueOf(1)));
            int cmd = getCommand();
            multipart.addPart("L-Cmd", new TextBody(String.valueOf(cmd), charset));
            logMessage(String.format("req-header[L-Cmd] = %d", Integer.valueOf(cmd)));
            multipart.addPart("UserId", new TextBody(String.valueOf(LoginManager.getInstance().getCurrentUserId()), charset));
            logMessage(String.format("req-header[UserId] = %d", Long.valueOf(LoginManager.getInstance().getCurrentUserId())));
            multipart.addPart("User-Ticket", new TextBody(LoginManager.getInstance().getWebAccessToken(), charset));
            // the ticket is a credential and is not written to the log
            logMessage(String.format("req-header[User-Ticket] = %s", "***"));
            multipart.addPart("Ticket-Type", new TextBody(String.valueOf("1"), charset));
            logMessage(String.format("req-header[Ticket-Type] = %d", Integer.valueOf(1)));
            multipart.addPart("Net-Type", new TextBody(NetworkUtil.getNetworkType(ComponentContext.getContext()), charset));
            logMessage(String.format("req-header[Net-Type] = %s", NetworkUtil.getNetworkType(ComponentContext.getContext())));
            multipart.addPart("FileName", new TextBody("", charset));
            logMessage(String.format("req-header[FileName] = %s", ""));
            String comm = Base64Util.encode(getBody());
            multipart.addPart("Comm", new TextBody(comm, charset));
            logMessage(String.format("req-header[Comm] = %s", comm));
            multipart.addPart("Content-Length", new TextBody(String.valueOf(this.fileInfo.fileSize), charset));
            logMessage(String.format("req-header[Content-Length] = %d", Long.valueOf(this.fileInfo.fileSize)));
        } catch (Exception e) {
            // After an exception the form keeps only the text parts added before it, and the file
            // part below is still appended.
            LegacyLog.errorWithThrowable("Uploader.UploadAgent", e.getMessage(), e);
        }
        // The file part sits outside the try so it is added even when a text part failed, and its
        // progress reaches onProgress through ProgressForwarder.
        FileBody fileBody = new FileBody(new File(this.fileInfo.filePath));
        fileBody.setProgressListener(new ProgressForwarder(this));
        multipart.addPart("MIME", fileBody);
        return multipart;
    }

    protected static void logMessage(String message) {
        LegacyLog.info("Uploader.UploadAgent", message);
    }

    /**
     * code 0 means success, with body holding the decoded rspBuff; otherwise code is the server's
     * ret or one of the local codes -1200, -1003 and -1005.
     */
    static class UploadResult {
        int code;
        byte[] body;
    }
}

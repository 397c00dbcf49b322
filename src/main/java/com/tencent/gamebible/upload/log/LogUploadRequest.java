/*
 * Uploads a zipped log file through UploadAgent under command 222, with a JCE-encoded body that
 * describes the log. getBody fills that body from the constructor fields plus the device id,
 * client version and current user id. onSuccess decodes the JCE reply and maps it onto the single
 * optional Listener, and onError and onProgress are passed on unchanged. With no listener set,
 * every outcome is dropped.
 */
package com.tencent.gamebible.upload.log;

import com.tencent.component.net.http.upload.UploadFileInfo;
import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.jce.GameBible.TClientLogRsp;
import com.tencent.gamebible.jce.GameBible.THttpClientLogReq;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AppInfo;
import unnamed.DeviceUtils;
import unnamed.UploadAgent;

/**
 * 上传log http请求
 * 
 */
public class LogUploadRequest extends UploadAgent  {
    
    public interface Listener {
        public void onSuccess();

        public void onError(int errorCode, String errorMessage);

        public void onProgress(long sent, long total);
    }

    private Listener listener;
    private UploadFileInfo file;
    private String logId;
    private long packageTime;
    private String logDesc;
    
    public LogUploadRequest(UploadFileInfo file, String logId, String desc, long packageTime) {
        super(file);
        this.file = file;
        this.logId = logId;
        this.logDesc = desc;
        this.packageTime = packageTime;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private static final int UPLAOD_LOG_COMMAND = 222;

    @Override
    protected void onSuccess(byte[] body) {        
        TClientLogRsp rsp = JceUtils.decode(TClientLogRsp.class, body);
        
        // A reply that fails to decode reports -1005 with an empty message. A ret of 0 means
        // success, and any other ret is passed on with the server's msg.
        if (rsp != null) {
            if (rsp.ret == 0) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                if (listener != null) {
                    listener.onError(rsp.ret, rsp.msg);
                }
            }
        } else {            
            if (listener != null) {
                listener.onError(-1005, "");
            }
        }        
    }

    @Override
    protected void onError(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
        }
    }

    @Override
    protected int getCommand() {
        return UPLAOD_LOG_COMMAND;
    }

    @Override
    protected void onProgress(long sent, long total) {
        if (listener != null) {
            listener.onProgress(sent, total);
        }
    }
    
    @Override
    protected byte[] getBody() {
        THttpClientLogReq req = new THttpClientLogReq();
        req.log_id = logId;
        req.device_id = DeviceUtils.getUuid();
        req.client_version = AppInfo.instance.getClientVersion();
        // Read as is, so the file's md5 must already be computed; LogUploadTask does this before
        // it builds the request.
        req.file_md5 = file.md5;
        // In LogUploadTask this is the millisecond time at which zipping began.
        req.package_time = packageTime;
        req.desc = logDesc;
        // The numeric current user id is sent as a decimal string.
        req.user_id = String.valueOf(LoginManager.getInstance().getCurrentUserId());

        return JceUtils.encode(req);
    }
    
}

/*
 * Runs on the servant's worker and maps message codes to work. Code 0 logs in, 1 sends a push
 * register request built from the bundle, and 2 sends a bind or unbind with cmd and uid; msg.obj
 * holds the RemoteCallback.
 */
package com.tencent.wns.service.biz;

import android.os.Handler;
import android.os.Message;

import com.tencent.wns.ipc.RemoteCallback;

class BizMessageHandler implements Handler.Callback {

    final AbstractBizServant servant;

    BizMessageHandler(AbstractBizServant servant) {
        this.servant = servant;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                servant.login();
                break;

            case 1:
                servant.sendRequest(msg.getData(), (RemoteCallback) msg.obj);
                break;

            case 2:
                servant.doBindRequest(msg.getData().getString("cmd"), msg.getData().getString("uid"), (RemoteCallback) msg.obj);
                break;
        }

        // Returning false lets the Handler's own handleMessage run afterwards; unknown codes are
        // ignored.
        return false;
    }

}

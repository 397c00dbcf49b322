/*
 * Provides one lazily created upload manager bound to the application context, and maps each task
 * error to an app error code through ErrorCodeMapper.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.upload.UploadRequestManager;

public class UploadClient extends UploadRequestManager {
    private static volatile UploadClient instance = null;

    private UploadClient(Context context) {
        super(context);
    }

    /**
     * Double-checked locking on the class with a volatile field creates the instance once, even
     * when threads race on the first call.
     */
    public static UploadClient scheduleTimer() {
        if (instance == null) {
            synchronized (UploadClient.class) {
                if (instance == null) {
                    instance = new UploadClient(ComponentContext.getContext());
                }
            }
        }
        return instance;
    }

    @Override // com.tencent.component.net.http.upload.UploadRequestManager
    protected int resolveErrorCode(HttpTask task, HttpRequest2.TaskError error) {
        return ErrorCodeMapper.toErrorCode(error);
    }
}

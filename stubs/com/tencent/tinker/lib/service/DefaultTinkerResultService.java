// Stand-in for the Tinker hot-patch SDK's DefaultTinkerResultService: the service that receives a
// patch install's PatchResult (extra "result") and hands it to onPatchResult.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

public class DefaultTinkerResultService extends IntentService {
    public static final String RESULT_EXTRA = "result";

    public DefaultTinkerResultService() {
        super("TinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onPatchResult((PatchResult) intent.getSerializableExtra(RESULT_EXTRA));
        }
    }

    public void onPatchResult(PatchResult result) {
    }

    /** No patch is ever loaded here, so a successful install always needs a restart to take effect. */
    public boolean checkIfNeedKill(PatchResult result) {
        return result != null && result.isSuccess;
    }
}

/*
 * Reads the patch load state from the delegate's result intent and clears patches through
 * PatchRuntime; every method accepts a null delegate.
 */
package unnamed;

import com.tencent.tinker.loader.app.ApplicationLike;

/**
 * 补丁加载状态：启动时加载结果由 ApplicationLike 的 tinkerResultIntent 带入。
 */
public class PatchLoadHelper {

    public static boolean isPatchLoaded(ApplicationLike delegate) {
        // False when the delegate or its result intent is null, or when the intent lacks the flag.
        return delegate != null && delegate.getTinkerResultIntent() != null
                && delegate.getTinkerResultIntent().getBooleanExtra("patch_loaded", false);
    }

    /**
     * Null when no patch is loaded.
     */
    public static String getPatchVersion(ApplicationLike delegate) {
        if (!isPatchLoaded(delegate)) {
            return null;
        }
        return delegate.getTinkerResultIntent().getStringExtra("patch_version");
    }

    public static void cleanPatch(ApplicationLike delegate) {
        // Without an application there is no context to find the patch directory, so nothing is
        // deleted.
        if (delegate != null && delegate.getApplication() != null) {
            PatchRuntime.with(delegate.getApplication()).cleanPatch();
        }
    }
}

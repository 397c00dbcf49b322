/*
 * Gives the current page, held in two volatile fields, and the loaded patch version, read through
 * PatchLoadHelper.
 */
package unnamed;

import com.tencent.component.app.BaseApplicationDelegate;

/**
 * 运行时信息，供崩溃上报附带。
 */
public class RuntimeInfo {

    public static class PageInfo {
        private static final PageInfo instance = new PageInfo();

        public volatile String activityName;
        public volatile String pageId;

        public static PageInfo getInstance() {
            return instance;
        }
    }

    public static class PatchInfo {
        public static String getPatchVersion() {
            // Null when no patch was loaded at start.
            return PatchLoadHelper.getPatchVersion(BaseApplicationDelegate.getInstance());
        }
    }
}

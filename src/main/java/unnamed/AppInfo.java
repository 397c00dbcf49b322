package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.component.ComponentContext;

/**
 * Version of the installed package, as the request head and the log upload send it.
 */
public class AppInfo {

    public static final AppInfo instance = new AppInfo();

    /**
     * versionName.versionCode, e.g. 2.1.0.210
     */
    public String getClientVersion() {
        return VersionInfo.getInstance().getVersionName() + "." + VersionInfo.getInstance().getVersionCode();
    }

    public static class VersionInfo {

        private static final VersionInfo sInstance = new VersionInfo();

        private PackageInfo packageInfo;

        public static VersionInfo getInstance() {
            return sInstance;
        }

        /**
         * A patch keeps the version name of the package it patches.
         */
        public static String getPatchVersionName() {
            return getInstance().getVersionName();
        }

        private PackageInfo info() {
            if (packageInfo == null) {
                try {
                    Context context = ComponentContext.getContext();
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Exception e) {
                    LogDispatcher.errorWithThrowable("AppInfo", e.getMessage(), e);
                }
            }
            return packageInfo;
        }

        public int getVersionCode() {
            return info() != null ? info().versionCode : 0;
        }

        public String getVersionName() {
            return info() != null && info().versionName != null ? info().versionName : "";
        }

        /**
         * The build number is the version code.
         */
        public String getBuildCode() {
            return String.valueOf(getVersionCode());
        }
    }
}

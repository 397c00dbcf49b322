package unnamed;

/**
 * 应用版本信息
 */
public class AppVersionInfo {
    private final int versionCode;
    private final String versionName;

    public AppVersionInfo(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * The build number is the version code, the number the server's patch items name.
     */
    public String getBuildNo() {
        return String.valueOf(versionCode);
    }
}

package unnamed;

/**
 * Settings of the app's web pages. getTitle is the token the pages read from the user agent to
 * know they run inside the app.
 */
public class WebViewSettings {

    public static final WebViewSettings DEFAULT = new WebViewSettings("GameBible");

    private final String title;

    public WebViewSettings(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title + "/" + AppInfo.VersionInfo.getInstance().getVersionName();
    }
}

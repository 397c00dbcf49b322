// Stand-in for the TVK video SDK's PlayInfo: the video server's answer to one play request (its
// info text, the play URL and its backups) or its error.
package com.tencent.qqlive.mediaplayer.playmgr;

public class PlayInfo {
    private final int errorCode;
    private final String errorInfo;
    private String urlInfo;
    private String playUrl;
    private String[] backupUrls;

    public PlayInfo(String urlInfo) {
        this(0, null);
        this.urlInfo = urlInfo;
    }

    public PlayInfo(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getUrlInfo() {
        return urlInfo;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String[] getBackupUrls() {
        return backupUrls;
    }

    public void setBackupUrls(String[] backupUrls) {
        this.backupUrls = backupUrls;
    }
}

// Stand-in for the TVK video SDK's TVK_PlayerVideoInfo: what to play (play type 1 live, 2 on
// demand), by video id and collection id.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_PlayerVideoInfo {
    private final int playType;
    private final String vid;
    private final String cid;

    public TVK_PlayerVideoInfo(int playType, String vid, String cid) {
        this.playType = playType;
        this.vid = vid;
        this.cid = cid;
    }

    public int getPlayType() {
        return playType;
    }

    public String getVid() {
        return vid;
    }

    public String getCid() {
        return cid;
    }

    /** No DRM videos are played here. */
    public boolean isDrm() {
        return false;
    }
}

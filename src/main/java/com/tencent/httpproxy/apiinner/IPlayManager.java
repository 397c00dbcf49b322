/*
 * Contract for the playback engine. Callers start, query and stop video, live and advertising
 * sessions. Each session is tracked by an integer thread ID that the start calls and the later
 * offset, duration, speed, error and stop calls share. The contract also takes configuration such
 * as cookie, VIP flag, memory limits, config files and open-API credentials. It takes listeners
 * for play, prepare and ad-download events, and notices of app foreground and background changes.
 */
package com.tencent.httpproxy.apiinner;

import android.content.Context;

import java.util.Map;

public interface IPlayManager {
    public void deinit();
    /**
     * Interface fields are implicitly public, static and final. The values are 0, 1 and 3, and no
     * constant is defined for 2.
     */
    static final int TYPE_AUTO = 0;
    static final int TYPE_HTTP = 1;
    static final int TYPE_HLS = 3;
    public void prepareMP4(int threadId);
    /**
     * Returns an int status. The threadID passed here is the key that later per-session queries
     * and stopPlay take.
     */
    public int startOnlineOrOfflinePlay(int threadID, String url, String file, String referer, boolean isInRecordList,
            boolean isHighResolution, int definition, Map<String, String> extraInfo);
    /**
     * Unlike the on-demand start calls, threadID comes after the URL arguments and definition is a
     * String rather than an int.
     */
    public int startLivePlay(String url, String userInfo, String referer, int threadID, String definition);
    public void stopLivePlay(int threadID);
	public int setNextVid(Context context, String url, String file,boolean isInRecordList, boolean isHighResolution, long position, long segSize);
    public void stopPlay(int threadID);
    public String  startAdvPlay(String advUrl );
    public long getCurrentOffset(int threadID);
    public long getCurrentDuration(int threadID);
    public long getTotalOffset(int threadID);
    public int GetDownloadSpeed(int threadID, int adv);
    public boolean isLocalVideo(int threadID);
    public boolean isPermitForceOnline(int threadID);
    /**
     * Returns several URLs for the session, where buildPlayURLMP4 returns a single one chosen by
     * the hd flag.
     */
    public String[] buildPlayURLMP4Back(int threadID);
    public String buildPlayURLMP4(int threadID, boolean hd);
    public String buildCaptureImageURLMP4(int threadID, boolean start);
    public int StartPlayByUrl(int threadID, int type, int size, String url, String fileName, int seekpos,
            boolean isLocalUrl, String userId, int playTime, int isVodFlag, String datakey);
    public int setNextVidByUrl(int threadID, int type, String url, String postdata, int size, boolean isLocalUrl,
            String userId, String recordId);
    public String getCurrentPlayURL();
    
    public void setIsVip(boolean isPopClient);
    public boolean isOfflineRecord(String vid, String strRetInfo);
    public void setPlayListener(PlayListener listener);
    public void setPrepareListener(PrepareListener listener);
    public void setUpc(String upc);
    public void setCookie(String cookie);
    public void setPlayCapacity(int playerCapacity);
    public void setMaxUseMemory(int maxMemory);
	public void setUserData(Map<String, Object> userData);

	public int getErrorCode(int threadID);

	public void setAdvDownloadListener(AdvDownloadListener download);

	public int getRecordDuration(String vid,String playTime);

	/** 是否存在p2p dll */
	public boolean isExistP2P() ;

	/** pause, resume download function. */
	public void pauseDownloadOn3G();

	/**
	 * Counterpart of pauseDownloadOn3G.
	 */
	public void resumeDownloadOn3G();

	public void setServerConfig(String file);
	public void setConfig(String file);

	public void setModuleUpdateP2PVersion(String version);
    public void setOpenApi(String appid, String appkey, String terminalType, String terminalId);
    public void pushEvent(int ev);
    
    public int getDWType();
    public int getDlnaUrl(int threadID, String url, String userInfo, String referer, boolean isVod,
            boolean isHighResolution, String definition, Map<String, String> extraInfo);
    public String getCurrentVersion();
    public TimecostReport getTimecostReport(int threadID);
    public int getCkeyVer();

	public int setLiveLibraryPath(final String cacheDirectory);
	
	public void appToFront();
	public void appToBack();
	
	/**
	 * Keyed by a file ID rather than a thread ID, unlike the other error-code call.
	 */
	public int setErrorCode(int nCurrentFileId, int value);

}

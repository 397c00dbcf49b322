/*
 * Implements IPlayManager by dispatching URL requests and caching their results; most interface
 * methods are empty or return fixed values. getDlnaUrl and startOnlineOrOfflinePlay take the next
 * id from a static counter, build a PlayRequest from their arguments plus the cookie and open-API
 * values set earlier, and hand it to RequestDispatcher with a callback. The callback fills
 * playInfos and errorCodes under that id and notifies playListener; buildPlayURLMP4,
 * buildPlayURLMP4Back, getErrorCode and getTimecostReport read those maps.
 */
package com.tencent.qqlive.mediaplayer.playmgr;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.tencent.httpproxy.apiinner.AdvDownloadListener;
import com.tencent.httpproxy.apiinner.IPlayManager;
import com.tencent.httpproxy.apiinner.PlayListener;
import com.tencent.httpproxy.apiinner.PrepareListener;
import com.tencent.httpproxy.apiinner.TimecostReport;
import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.qqlive.mediaplayer.utils.NetworkUtils;

import java.util.Map;

public class PlayManager
  implements IPlayManager
{
  // request ids are handed out from this counter
  private static int requestCounter = 20000;
  /**
   * Read by the URL callbacks when a result arrives; while null, results are still stored but no
   * one is notified.
   */
  PlayListener playListener;
  private String openApiId = "";
  private String openApiPlatform = "";
  /**
   * A non-empty key makes each later request carry all four open-API values; an empty key leaves
   * them out.
   */
  private String openApiKey = "";
  private String openApiSign = "";
  private String cookie = "";
  private int currentRequestId = 0;
  /**
   * Last URL returned by buildPlayURLMP4; starts empty and is the fallback when the asked id has
   * no PlayInfo yet.
   */
  private String currentUrl = "";
  SparseIntArray errorCodes;
  /**
   * Both maps are keyed by request id and written by the callbacks; this class only reads them.
   */
  SparseArray<PlayInfo> playInfos = new SparseArray();

  public PlayManager()
  {
    this.errorCodes = new SparseIntArray();
  }

  public void appToBack()
  {
  }

  public void appToFront()
  {
  }

  public String buildCaptureImageURLMP4(int paramInt, boolean paramBoolean)
  {
    return null;
  }

  /**
   * Returns the stored play URL and remembers it; for an id without PlayInfo it returns the last
   * remembered URL, possibly from another request, or empty.
   */
  public String buildPlayURLMP4(int requestId, boolean paramBoolean)
  {
    PlayInfo playInfo = this.playInfos.get(requestId);
    if (playInfo != null)
    {
      String str = playInfo.getPlayUrl();
      this.currentUrl = str;
      return str;
    }
    return this.currentUrl;
  }

  /**
   * Null until a PlayInfo is stored for requestId.
   */
  public String[] buildPlayURLMP4Back(int requestId)
  {
    PlayInfo playInfo = this.playInfos.get(requestId);
    if (playInfo != null)
      return playInfo.getBackupUrls();
    return null;
  }

  public void deinit()
  {
  }

  public int GetDownloadSpeed(int paramInt1, int paramInt2)
  {
    return 0;
  }

  public int getCkeyVer()
  {
    return 0;
  }

  public long getCurrentDuration(int paramInt)
  {
    return 0L;
  }

  public long getCurrentOffset(int paramInt)
  {
    return 0L;
  }

  public String getCurrentPlayURL()
  {
    return this.currentUrl;
  }

  public String getCurrentVersion()
  {
    return null;
  }

  public int getDWType()
  {
    return 3;
  }

  public int getDlnaUrl(int playType, String paramString1, String vid, String format, boolean charge, boolean offline, String upc, Map<String, String> extraParams)
  {
    // Ids are shared by all instances and both request methods: with the counter at 20000, this
    // call gets 20000 and the next call, here or in startOnlineOrOfflinePlay, gets 20001.
    int i = requestCounter;
    requestCounter = i + 1;
    this.currentRequestId = i;
    DlnaUrlCallback callback = new DlnaUrlCallback(this);
    PlayRequest request;
    // Open-API parameters are attached only when a key is set; id, sign and platform go along as
    // stored, even if empty.
    if (!TextUtils.isEmpty(this.openApiKey))
    {
      PlayRequest.OpenApiParams openApi = new PlayRequest.OpenApiParams(this.openApiId, this.openApiKey, this.openApiSign, this.openApiPlatform);
      request = new PlayRequest.RequestBuilder(vid).setPlayType(playType).setFormat(format).setCharge(charge).setCookie(this.cookie).setOffline(offline).setUpc(upc).setOpenApi(openApi).setExtraParams(extraParams).setRequestType(1).build();
    }
    else
    {
      request = new PlayRequest.RequestBuilder(vid).setPlayType(playType).setFormat(format).setCharge(charge).setCookie(this.cookie).setOffline(offline).setUpc(upc).setExtraParams(extraParams).setRequestType(1).build();
    }
    // The result reaches the maps through the callback under this id; callers use the returned id
    // to look it up.
    RequestDispatcher.getInstance().request(this.currentRequestId, request, callback);
    return this.currentRequestId;
  }

  public int getErrorCode(int requestId)
  {
    // SparseIntArray.get gives 0 for a missing key and the boxed value is never null, so an id
    // with no recorded error yields 0.
    Integer errorCode = Integer.valueOf(this.errorCodes.get(requestId));
    if (errorCode != null)
      return errorCode.intValue();
    return 0;
  }

  public int getRecordDuration(String paramString1, String paramString2)
  {
    return 0;
  }

  public TimecostReport getTimecostReport(int requestId)
  {
    // Builds a fresh reporter on each call; null while no PlayInfo is stored for the id.
    PlayInfo playInfo = this.playInfos.get(requestId);
    if (playInfo != null)
      return new TimecostReporter(playInfo);
    return null;
  }

  public long getTotalOffset(int paramInt)
  {
    return 0L;
  }

  public boolean isExistP2P()
  {
    return false;
  }

  public boolean isLocalVideo(int paramInt)
  {
    return false;
  }

  public boolean isOfflineRecord(String paramString1, String paramString2)
  {
    return false;
  }

  public boolean isPermitForceOnline(int paramInt)
  {
    return false;
  }

  public void pauseDownloadOn3G()
  {
  }

  public void prepareMP4(int paramInt)
  {
  }

  public void pushEvent(int paramInt)
  {
  }

  public void resumeDownloadOn3G()
  {
  }

  public void setAdvDownloadListener(AdvDownloadListener paramAdvDownloadListener)
  {
  }

  public void setConfig(String paramString)
  {
  }

  /**
   * Only read when a request is built, so it affects later requests, not ones already dispatched.
   */
  public void setCookie(String cookie)
  {
    this.cookie = cookie;
  }

  public int setErrorCode(int paramInt1, int paramInt2)
  {
    return 0;
  }

  public void setIsVip(boolean paramBoolean)
  {
  }

  public int setLiveLibraryPath(String paramString)
  {
    return 0;
  }

  public void setMaxUseMemory(int paramInt)
  {
  }

  public void setModuleUpdateP2PVersion(String paramString)
  {
  }

  public int setNextVid(Context paramContext, String paramString1, String paramString2, boolean paramBoolean1, boolean paramBoolean2, long paramLong1, long paramLong2)
  {
    return 0;
  }

  public int setNextVidByUrl(int paramInt1, int paramInt2, String paramString1, String paramString2, int paramInt3, boolean paramBoolean, String paramString3, String paramString4)
  {
    return 0;
  }

  public void setOpenApi(String openApiId, String openApiKey, String openApiSign, String openApiPlatform)
  {
    this.openApiId = openApiId;
    this.openApiKey = openApiKey;
    this.openApiSign = openApiSign;
    this.openApiPlatform = openApiPlatform;
  }

  public void setPlayCapacity(int paramInt)
  {
  }

  public void setPlayListener(PlayListener listener)
  {
    this.playListener = listener;
  }

  public void setPrepareListener(PrepareListener paramPrepareListener)
  {
  }

  public void setServerConfig(String paramString)
  {
  }

  public void setUpc(String paramString)
  {
  }

  public void setUserData(Map<String, Object> paramMap)
  {
  }

  public String startAdvPlay(String paramString)
  {
    return null;
  }

  public int startLivePlay(String paramString1, String paramString2, String paramString3, int paramInt, String paramString4)
  {
    return 0;
  }

  /**
   * Same flow as getDlnaUrl but with request type 0, an OnlinePlayUrlCallback, and upc taken from
   * TencentVideo rather than from the caller.
   */
  public int startOnlineOrOfflinePlay(int playType, String paramString1, String vid, String format, boolean charge, boolean offline, int paramInt2, Map<String, String> extraParams)
  {
    int i = requestCounter;
    requestCounter = i + 1;
    this.currentRequestId = i;
    OnlinePlayUrlCallback callback = new OnlinePlayUrlCallback(this);
    String upc = "";
    // upc is sent only if one is configured and the network is available; with a configured upc
    // but no network, the request carries an empty upc.
    if ((!TextUtils.isEmpty(TencentVideo.upc)) && (NetworkUtils.isNetworkAvailable(TencentVideo.getApplicationContext())))
      upc = TencentVideo.upc;
    PlayRequest request;
    if (!TextUtils.isEmpty(this.openApiKey))
    {
      PlayRequest.OpenApiParams openApi = new PlayRequest.OpenApiParams(this.openApiId, this.openApiKey, this.openApiSign, this.openApiPlatform);
      request = new PlayRequest.RequestBuilder(vid).setPlayType(playType).setFormat(format).setCharge(charge).setCookie(this.cookie).setOffline(offline).setUpc(upc).setOpenApi(openApi).setExtraParams(extraParams).setRequestType(0).build();
    }
    else
    {
      request = new PlayRequest.RequestBuilder(vid).setPlayType(playType).setFormat(format).setCharge(charge).setCookie(this.cookie).setOffline(offline).setUpc(upc).setExtraParams(extraParams).setRequestType(0).build();
    }
    RequestDispatcher.getInstance().request(this.currentRequestId, request, callback);
    return this.currentRequestId;
  }

  public int StartPlayByUrl(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, int paramInt4, boolean paramBoolean, String paramString3, int paramInt5, int paramInt6, String paramString4)
  {
    return 0;
  }

  public void stopLivePlay(int paramInt)
  {
  }

  public void stopPlay(int paramInt)
  {
  }
}

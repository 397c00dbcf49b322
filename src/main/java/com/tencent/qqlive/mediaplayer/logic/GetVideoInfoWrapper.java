/*
 * Turns a video-info response, either XML or JSON, into a PlayInfo with a play URL and backup
 * URLs, and reports the result to a PlayInfoCallback. onInfo receives the raw text through
 * PlayListener and hands it to parseVideoInfo, which fills a PlayInfo and a TVK_NetVideoInfo side
 * by side. Each parsed definition passes through mergeDefinition and normalizeDefinition, and XML
 * "pl" nodes go through serializePlayList. onInfo then adds query parameters to the first stream
 * URL, and buildSegmentUrls does the same for the rest. Results reach the caller only if
 * setListener ran first, and display-name fallbacks come from the static definitionNames map that
 * all instances share.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.httpproxy.apiinner.PlayListener;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo.DefnInfo;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig.PlayerConfig;
import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.qqlive.mediaplayer.playmgr.PlayInfo;
import com.tencent.qqlive.mediaplayer.playmgr.PlayInfo.ClipInfo;
import com.tencent.qqlive.mediaplayer.playmgr.PlayInfo.DefinitionItem;
import com.tencent.qqlive.mediaplayer.playmgr.PlayInfo.HlsInfo;
import com.tencent.qqlive.mediaplayer.playmgr.PlayInfo.StreamItem;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.NumberParser;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GetVideoInfoWrapper implements PlayListener {
	/**
	 * Receiver for both success and error results; while it is null, every callback below quietly
	 * drops its result.
	 */
	private PlayInfoCallback listener;
	/**
	 * Static map from a definition code such as "hd" to its display name, shared by all instances;
	 * it is used when a response carries no cname, and any code not in it yields a null name.
	 */
	private static HashMap<String, String> definitionNames = new HashMap<String, String>();

	
	public void setListener(PlayInfoCallback listener) {
		this.listener = listener;
	}

	public enum GetInfoType {
		TYPE_DOWNLOAD, TYPE_JAVALIB, TYPE_DRM
	}

	@Override
	public void onInfo(int playId, String infoJson) {
		// Logs the whole raw response before any parsing.
		Logger.log("GetVideoInfoWrapper", 0, 40, "MediaPlayermgr", "playId ==" + playId + "::getvinfo = " + infoJson);
		// A null response is reported as error code 0 and never reaches the parser.
		if (infoJson == null) {
			if (listener != null) {
				listener.onPlayInfoError(playId, 0);
			}
			return;
		} else {
			Uri.Builder builder = null;
			try {
				// parseVideoInfo catches its own exceptions and always returns a PlayInfo, so
				// malformed input arrives here partly filled; failures in this block (for example
				// get(0) on an empty stream list) fall to the catch below.
				PlayInfo info = parseVideoInfo(infoJson);
				// HLS path: the first HLS URL gets a hlskey parameter, and an empty key or the
				// literal "empty" becomes an empty value; hk "abc" gives "hlskey=abc", hk "empty"
				// gives "hlskey=".
				if (info.isHls()) {
					builder = Uri.parse(info.getFirstHlsUrl()).buildUpon();
					String hlsKey = info.getUrlList().get(0).getHls().getHk();
					if (!TextUtils.isEmpty(hlsKey) && !"empty".equals(hlsKey)) {
						builder.appendQueryParameter("hlskey", info.getUrlList().get(0).getHls().getHk());
					} else {
						builder.appendQueryParameter("hlskey", "");
					}
				} else {
					// Non-HLS path: the first stream URL plus the shared URL suffix, followed by
					// platform, br, fmt, vkey and level, with sha added only when it is non-empty.
					builder = Uri.parse(info.getFirstUrl() + info.getUrlSuffix()).buildUpon();
					builder.appendQueryParameter("platform", RequestConfig.getPlatform());
					builder.appendQueryParameter("br", info.getBitrate());
					builder.appendQueryParameter("fmt", info.getFormat());
					builder.appendQueryParameter("vkey", info.getVkey());
					builder.appendQueryParameter("level", info.getLevel());
					if (!TextUtils.isEmpty(info.getSha())) {
						builder.appendQueryParameter("sha", info.getSha());
					}
				}
				// Both paths end with sdtfrom and guid, so these two are always the last query
				// parameters before any free-code handling.
				builder.appendQueryParameter("sdtfrom", RequestConfig.getSdtFrom());
				builder.appendQueryParameter("guid", TencentVideo.getStaGuid());

				String url = builder.toString();
				// Backup URLs come from every stream entry after the first, built with the same
				// parameter rules.
				String[] nextUrl = buildSegmentUrls(info);

				if (!info.isHls()) {
					// For non-HLS playback, when upc is empty and the free code is non-empty, the
					// code is put right after the first '?', ahead of the other parameters;
					// "a/v.mp4?platform=1" with code "c=1" becomes "a/v.mp4?c=1&platform=1".
					if (null != PlayerConfig.telcom_free_code && TextUtils.isEmpty(TencentVideo.upc) && null != url && !TextUtils.isEmpty(PlayerConfig.telcom_free_code) && !info.isHls()) {
						// The builder above always adds parameters, so the URL has a '?'; without
						// one, indexOf gives -1, beforeq is "" and the code would sit in front of
						// the whole URL.
						String beforeq = url.substring(0, url.indexOf("?") + 1);
						String afterq = url.substring(url.indexOf("?") + 1);
						StringBuilder urlBuilder = new StringBuilder();
						urlBuilder.append(beforeq + PlayerConfig.telcom_free_code + "&");
						urlBuilder.append(afterq);
						url = urlBuilder.toString();
					}
					for (int i = 0; i < nextUrl.length; i++) {
						if (null != PlayerConfig.telcom_free_code && TextUtils.isEmpty(TencentVideo.upc)) {
							String next_beforeq = nextUrl[i];
							StringBuilder next_url_builder = new StringBuilder();
							// Backup URLs get the code appended at the very end, after an '&'
							// separator. This runs whenever the code is non-null, even if it is
							// empty.
							next_url_builder.append(next_beforeq + "&" + PlayerConfig.telcom_free_code);
							nextUrl[i] = next_url_builder.toString();
						}
					}
				}
				// Both URL forms are stored on the PlayInfo before delivery, so the listener reads
				// them from the object rather than rebuilding them.
				info.setPlayUrl(url);
				info.setBackupUrls(nextUrl);
				if (listener != null) {
					listener.onPlayInfoData(playId, info);
				}
			} catch (Exception e) {
				// Any exception from URL building or delivery is logged and reported as error code
				// 40000.
				Logger.log("GetVideoInfoWrapper", 0, 40, "MediaPlayermgr", "isNeedRemove " + e.toString());
				Logger.logException("MediaPlayermgr", e);
				if (listener != null) {
					listener.onPlayInfoError(playId, 40000);
				}
			}
		}

	};
	
	/**
	 * Entry 0 is the main play URL built in onInfo, so the array has one slot fewer than the
	 * stream list; with 3 entries, list indexes 1 and 2 fill slots 0 and 1.
	 */
	private String[] buildSegmentUrls(PlayInfo playInfo){
		int count = playInfo.getUrlList().size();
		String[] nextUrlList = new String[count-1];
		Uri.Builder next_builder = null;
		for (int i = 1; i < count; i++) {
			// HLS entries use each entry's own URL, pt and hk, while non-HLS entries share the
			// PlayInfo-level bitrate, format, vkey, level and sha.
			if(playInfo.isHls()){
				String tmp = "";
				tmp = playInfo.getUrlList().get(i).getUrl();
				if (playInfo.getUrlList().get(i).getHls() != null) {
					// pt is appended to the URL as plain text, not as a query parameter.
					tmp = tmp + playInfo.getUrlList().get(i).getHls().getPt();
				}
				next_builder = Uri.parse(tmp).buildUpon();
				String hlsKey = playInfo.getUrlList().get(i).getHls().getHk();
				if (!TextUtils.isEmpty(hlsKey) && !"empty".equals(hlsKey)) {
					next_builder.appendQueryParameter("hlskey", playInfo.getUrlList().get(i).getHls().getHk());
				} else {
					next_builder.appendQueryParameter("hlskey", "");
				}
			}else{
				next_builder = Uri.parse(playInfo.getUrlList().get(i).getUrl() + playInfo.getUrlSuffix()).buildUpon();
				next_builder.appendQueryParameter("platform", RequestConfig.getPlatform());
				next_builder.appendQueryParameter("br", playInfo.getBitrate());
				next_builder.appendQueryParameter("fmt", playInfo.getFormat());
				next_builder.appendQueryParameter("vkey", playInfo.getVkey());
				next_builder.appendQueryParameter("level", playInfo.getLevel());
				if (!TextUtils.isEmpty(playInfo.getSha())) {
					next_builder.appendQueryParameter("sha", playInfo.getSha());
				}
			}
			// Every backup URL ends with sdtfrom and guid, the same as the main URL.
			next_builder.appendQueryParameter("sdtfrom", RequestConfig.getSdtFrom());
			next_builder.appendQueryParameter("guid", TencentVideo.getStaGuid());
			nextUrlList[i-1] = next_builder.toString();
		}
		return nextUrlList;
	}

	@Override
	public void onStateChanged(int playId, int newState) {
		if (listener != null) {
			listener.onPlayInfoError(playId, newState);
		}
	}

	/**
	 * 解析XML或JSON格式的视频信息
	 * 
	 * @param infoJson
	 * @return
	 */
	private PlayInfo parseVideoInfo(String infoJson) {
		// Two result objects are filled in parallel; netVideoInfo is attached to playInfo at the
		// end, even when parsing fails partway.
		TVK_NetVideoInfo netVideoInfo = new TVK_NetVideoInfo();
		PlayInfo playInfo = new PlayInfo();
		try {
			if (!TextUtils.isEmpty(infoJson)) {
				// Format detection is only a substring test: any text containing "<?xml" is
				// treated as XML, and anything else is handed to the JSON parser.
				if (infoJson.contains("<?xml")) {
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					try {
						// Turns off DOCTYPE declarations in the XML parser.
						dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					} catch (ParserConfigurationException pce) {
						// 解析器不支持该特性时按默认方式解析
					}
					DocumentBuilder docBuilder = dbf.newDocumentBuilder();
					Document doc = docBuilder.parse(new InputSource(new StringReader(infoJson)));
					// Each "fi" element describes one definition; its fields are reset for every
					// element, so a child that is missing falls back to "" or 0.
					NodeList nodeList = doc.getElementsByTagName("fi");
					for (int i = 0; i < nodeList.getLength(); i++) {
						int sl = 0;
						String defn = "";
						String cname = "";
						int lmt = 0;
						String strid = "";
						NodeList defl = nodeList.item(i).getChildNodes();
						for (int k = 0; k < defl.getLength(); k++) {
							if (defl.item(k).getNodeName().equalsIgnoreCase("name")) {
								defn = defl.item(k).getTextContent();
							} else if (defl.item(k).getNodeName().equalsIgnoreCase("br")) {
								continue;
								
							} else if (defl.item(k).getNodeName().equalsIgnoreCase("id")) {
								strid = defl.item(k).getTextContent();
							} else if (defl.item(k).getNodeName().equalsIgnoreCase("sl")) {
								String temp = defl.item(k).getTextContent();
								int slselect = NumberParser.parseInt(temp, 0);
								sl = slselect;
							} else if (defl.item(k).getNodeName().equalsIgnoreCase("cname")) {
								cname = defl.item(k).getTextContent();
							} else if (defl.item(k).getNodeName().equalsIgnoreCase("lmt")) {
								String temp = defl.item(k).getTextContent();
								int data = NumberParser.parseInt(temp, 0);
								lmt = data;
								// Any non-zero lmt becomes 1, so 5 is stored as 1 and 0 stays 0.
								if (lmt != 0) {
									lmt = 1;
								}
							}
						}
						DefnInfo defnInfo = new DefnInfo();
						defnInfo.setmDefn(defn);
						defnInfo.setVip(lmt);
						defnInfo.setmDefnId(NumberParser.parseInt(strid, 0));
						// A cname from the response wins, after normalizeText; otherwise the
						// shared map is looked up by the definition code.
						if (!TextUtils.isEmpty(cname)) {
							defnInfo.setmDefnName(NumberParser.normalizeText(cname));
						} else {
							defnInfo.setmDefnName(definitionNames.get(defn));
						}
						// Unlike the JSON branch, only netVideoInfo gets a current definition
						// here; playInfo's current definition is left untouched.
						if (sl == 1) {
							netVideoInfo.setCurDefinition(defnInfo);
						}
						// mergeDefinition normalizes defnInfo in place, so a definition already
						// set as current also changes from "mp4" to "hd"; the DefinitionItem below
						// keeps the raw defn string.
						netVideoInfo = mergeDefinition(netVideoInfo, defnInfo);

						DefinitionItem item = new DefinitionItem();
						item.setId(NumberParser.parseInt(strid, 0));
						if (!TextUtils.isEmpty(cname)) {
							item.setName(NumberParser.normalizeText(cname));
						} else {
							item.setName(definitionNames.get(defn));
						}
						item.setDefn(defn);
						item.setSelected(sl);
						item.setVip(lmt);

						playInfo.addDefinitionItem(item);
					}

					// 更新dt
					int fc = 0;
					nodeList = doc.getElementsByTagName("fc");
					// Reads the first "fc" element; with none, item(0) is null, and the exception
					// ends XML parsing through the outer catch, keeping whatever was filled so
					// far.
					String strfc = nodeList.item(0).getTextContent();
					fc = NumberParser.parseInt(strfc, 0);

					nodeList = doc.getElementsByTagName("dltype");
					// Download type: dltype 3 stays 3, otherwise 4 when fc > 0, else 1; dltype 1
					// with fc 5 gives 4. With no dltype element the type is not set.
					if (0 < nodeList.getLength()) {
						String strdt = nodeList.item(0).getFirstChild().getNodeValue();
						int dt = NumberParser.parseInt(strdt, 0);
						if (dt == 3) {
							playInfo.setDownloadType(3);
						} else if (fc > 0) {
							playInfo.setDownloadType(4);
						} else {
							playInfo.setDownloadType(1);
						}
					}

					nodeList = doc.getElementsByTagName("vi");
					for (int i = 0; i < nodeList.getLength(); i++) {
						NodeList viList = nodeList.item(i).getChildNodes();
						for (int j = 0; j < viList.getLength(); j++) {
							int dm = 0;
							if (viList.item(j).getNodeName().equalsIgnoreCase("dm")) {
								dm = NumberParser.parseInt(viList.item(j).getTextContent(), 0);
								playInfo.setDanmuState(dm);
								netVideoInfo.setDanmuState(dm);
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("ch")) {
								int ch = NumberParser.parseInt(viList.item(j).getTextContent(), 0);
								playInfo.setChargeState(ch);
								netVideoInfo.setChargeState(ch);
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("st")) {
								int st = NumberParser.parseInt(viList.item(j).getTextContent(), 0);
								playInfo.setState(st);
								netVideoInfo.setState(st);
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("td")) {
								double g_td = NumberParser.parseDouble(viList.item(j).getTextContent(), 0.0);
								// td is cut to a whole number for both objects; 12.7 is stored as
								// 12.
								playInfo.setDuration((double) (int) g_td);
								netVideoInfo.setDuration((int) g_td);
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("fs")) {
								long fs = NumberParser.parseLong(viList.item(j).getTextContent(), 0L);
								playInfo.setFileSize(fs);
								netVideoInfo.setFileSize(fs);
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("ti")) {
								String ti = viList.item(j).getTextContent();
								playInfo.setTitle(ti);
								netVideoInfo.setmTitle(ti);
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("targetid")) {
								playInfo.setTargetId(viList.item(j).getTextContent());
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("pl")) {
								// serializePlayList empties the pl node while reading it, so this
								// DOM node cannot be read a second time; finding pl also sets play
								// list type 2, which later replaces the preview time.
								String pl = serializePlayList(viList.item(j));
								playInfo.setPlayListString(pl);
								playInfo.setPlayListType(2);
								netVideoInfo.setmPLString(pl);
								netVideoInfo.setmPLType(2);
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("lnk")) {
								String lnk = viList.item(j).getTextContent();
								playInfo.setLink(lnk);
								netVideoInfo.setmLnk(lnk);
							} else if (viList.item(j).getNodeName().equalsIgnoreCase("drm")) {
								// Unlike the other fields, drm uses Integer.parseInt with no
								// default, so non-numeric text throws and ends XML parsing.
								playInfo.setDrm(Integer.parseInt(viList.item(j).getTextContent()));
							}else if(viList.item(j).getNodeName().equalsIgnoreCase("hevc")){
								int hevc = NumberParser.parseInt(viList.item(j).getTextContent(), 0);
								
								// Any non-zero hevc value counts as true.
								if(hevc == 0)
									playInfo.setHevc(false);
								else
									playInfo.setHevc(true);
							}else if (viList.item(j).getNodeName().equalsIgnoreCase("fn")) {
									String fn = viList.item(j).getTextContent();
									playInfo.setFileName(fn);
							}
						}
					}
					
					// 获取ui列表
					nodeList = doc.getElementsByTagName("ui");
					// Stream items keep document order; onInfo and buildSegmentUrls treat the
					// first one as the main URL.
					for (int i = 0; i < nodeList.getLength(); i++) {
						NodeList uiList = nodeList.item(i).getChildNodes();
						StreamItem item = new StreamItem();
						for (int j = 0; j < uiList.getLength(); j++) {
							if (uiList.item(j).getNodeName().equalsIgnoreCase("dt")) {
								item.setDt(NumberParser.parseInt(uiList.item(j).getTextContent(), 0));
							}
							if (uiList.item(j).getNodeName().equalsIgnoreCase("dtc")) {
								item.setDtc(NumberParser.parseInt(uiList.item(j).getTextContent(), 0));
							}

							if (uiList.item(j).getNodeName().equalsIgnoreCase("url")) {
								item.setUrl(uiList.item(j).getTextContent());
							}
							if (uiList.item(j).getNodeName().equalsIgnoreCase("vt")) {
								item.setVt(NumberParser.parseInt(uiList.item(j).getTextContent(), 0));
							}
							if (uiList.item(j).getNodeName().equalsIgnoreCase("path")) {
								item.setPath(uiList.item(j).getTextContent());
							}
							if (uiList.item(j).getNodeName().equalsIgnoreCase("spip")) {
								item.setSpIp(uiList.item(j).getTextContent());
							}
							if (uiList.item(j).getNodeName().equalsIgnoreCase("spport")) {
								item.setSpPort(NumberParser.parseInt(uiList.item(j).getTextContent(), 0));
							}
							if (uiList.item(j).getNodeName().equalsIgnoreCase("hls")) {
								NodeList hlsList = uiList.item(j).getChildNodes();
								HlsInfo hls = new HlsInfo();
								// Only pt, st, hk and stype are read from the hls child; other
								// children are ignored.
								for (int k = 0; k < hlsList.getLength(); k++) {

									if (hlsList.item(k).getNodeName().equalsIgnoreCase("pt")) {
										hls.setPt(hlsList.item(k).getTextContent());
									}
									if (hlsList.item(k).getNodeName().equalsIgnoreCase("st")) {
										hls.setSt(NumberParser.parseInt(hlsList.item(k).getTextContent(), 0));
									}
									if (hlsList.item(k).getNodeName().equalsIgnoreCase("hk")) {
										hls.setHk(hlsList.item(k).getTextContent());
									}
									if (hlsList.item(k).getNodeName().equalsIgnoreCase("stype")) {
										hls.setStype(hlsList.item(k).getTextContent());
									}

								}
								item.setHls(hls);
							}
						}
						playInfo.addStreamItem(item);
					}
					// Preview time is -1 when no preview element exists, and 300 when one exists
					// but its text is not a number.
					int g_preview = -1;
					nodeList = doc.getElementsByTagName("preview");
					if (nodeList.getLength() > 0) {
						g_preview = NumberParser.parseInt(nodeList.item(0).getFirstChild().getNodeValue(), 300);
					}
					// When a pl node was found (play list type 2), the preview time becomes the
					// truncated duration; a duration of 95 gives a preview of 95.
					if (playInfo.getPlayListType() == 2) {
						g_preview = (int) playInfo.getDuration();
					}

					playInfo.setPrePlayTime(g_preview);
					netVideoInfo.setPrePlayTime(g_preview);

					nodeList = doc.getElementsByTagName("exem");
					if (nodeList.getLength() > 0) {
						String exem_content = nodeList.item(0).getFirstChild().getNodeValue();
						int g_exem = NumberParser.parseInt(exem_content, 0);
						playInfo.setExem(g_exem);
						netVideoInfo.setmExem(g_exem);
					}
					
					nodeList = doc.getElementsByTagName("li");
					if (null != nodeList && nodeList.getLength() >= 1) {
						// Only the first "li" element supplies logo geometry and visibility; show
						// 0 hides the logo, any other number shows it.
						NodeList loopList = nodeList.item(0).getChildNodes();
						if (null != loopList) {
							for (int i = 0; i < loopList.getLength(); i++) {
								if (loopList.item(i).getNodeName().equalsIgnoreCase("h")) {
									int h = NumberParser.parseInt(loopList.item(i).getTextContent(), 0);
									playInfo.setLogoHeight(h);
								} else if (loopList.item(i).getNodeName().equalsIgnoreCase("w")) {
									int w = NumberParser.parseInt(loopList.item(i).getTextContent(), 0);
									playInfo.setLogoWidth(w);
								} else if (loopList.item(i).getNodeName().equalsIgnoreCase("x")) {
									int x = NumberParser.parseInt(loopList.item(i).getTextContent(), 0);
									playInfo.setLogoX(x);
								} else if (loopList.item(i).getNodeName().equalsIgnoreCase("y")) {
									int y = NumberParser.parseInt(loopList.item(i).getTextContent(), 0);
									playInfo.setLogoY(y);
								} else if (loopList.item(i).getNodeName().equalsIgnoreCase("show")) {
									String showstr = loopList.item(i).getTextContent();
									int temp = NumberParser.parseInt(showstr, 0);
									if (temp == 0) {
										playInfo.setShowLogo(false);
									} else {
										playInfo.setShowLogo(true);
									}
								}
							}
						}
					}

					// With useHlsUrl on and dltype 3, a separate HLS play URL is built from the
					// first ui's url, pt and hk, using the same rule for "empty" keys as onInfo.
					if (RequestConfig.useHlsUrl) {
						nodeList = doc.getElementsByTagName("dltype");
						if (null != nodeList && nodeList.getLength() >= 1) {
							int dt = NumberParser.parseInt(nodeList.item(0).getTextContent(), 0);
							if (3 == dt) {
								nodeList = doc.getElementsByTagName("ui");
								String g_url = "";
								String g_hk = "";
								String g_ptstr = "";
								if (null != nodeList && nodeList.getLength() >= 1) {
									NodeList loopList = nodeList.item(0).getChildNodes();
									for (int i = 0; i < loopList.getLength(); i++) {
										if (loopList.item(i).getNodeName().equalsIgnoreCase("url")) {
											g_url = loopList.item(i).getTextContent();
										} else {
											if (loopList.item(i).getNodeName().equalsIgnoreCase("hls")) {
												NodeList hlsList = loopList.item(i).getChildNodes();
												if (null != hlsList && hlsList.getLength() >= 1) {
													for (int k = 0; k < hlsList.getLength(); k++) {
														if (hlsList.item(k).getNodeName().equalsIgnoreCase("hk")) {
															g_hk = hlsList.item(k).getTextContent();
														} else if (hlsList.item(k).getNodeName().equalsIgnoreCase("pt")) {
															g_ptstr = hlsList.item(k).getTextContent();
														}
													}

												}
											}
										}
									}
								}
								if (!TextUtils.isEmpty(g_url)) {
									Uri.Builder builder = Uri.parse(g_url + g_ptstr).buildUpon();
									if(!TextUtils.isEmpty(g_hk) && !"empty".equals(g_hk)){
										builder.appendQueryParameter("hlskey", g_hk);
									}
									else{
										builder.appendQueryParameter("hlskey", "");
									}
									playInfo.setHlsPlayUrl(builder.toString());
								}
							}
						}
					}
					playInfo.setNetVideoInfo(netVideoInfo);

				} else {

					JSONObject jsonObj = new JSONObject(infoJson);
					// The JSON is parsed only when "s" equals "o"; any other value leaves both
					// objects empty, and a missing "s" throws into the outer catch.
					if ("o".equals(jsonObj.getString("s"))) {

						JSONArray filesarray = jsonObj.getJSONObject("fl").getJSONArray("fi");
						// These values are declared outside the loop, so a key missing from one
						// entry keeps the previous entry's value; if entry 0 has cname "X" and
						// entry 1 has none, entry 1 is also named "X", and the same carry-over
						// applies to sl.
						String g_def = "";
						String g_cname = "";
						int g_id = 0;
						int g_vip = 0;
						int g_slid = 0;
						for (int j = 0; j < filesarray.length(); j++) {
							DefnInfo defnInfo = new DefnInfo();
							if (filesarray.getJSONObject(j).has("name")) {
								g_def = filesarray.getJSONObject(j).optString("name");
							}
							if (filesarray.getJSONObject(j).has("cname")) {
								g_cname = filesarray.getJSONObject(j).optString("cname");
							}
							if (filesarray.getJSONObject(j).has("id")) {
								g_id = filesarray.getJSONObject(j).optInt("id");
							}
							if (filesarray.getJSONObject(j).has("lmt")) {
								g_vip = filesarray.getJSONObject(j).optInt("lmt");
								// lmt is reduced to 0 or 1, as in the XML branch.
								if (g_vip != 0) {
									g_vip = 1;
								}
							}
							defnInfo.setmDefn(g_def);
							defnInfo.setVip(g_vip);
							defnInfo.setmDefnId(g_id);
							if (!TextUtils.isEmpty(g_cname)) {
								defnInfo.setmDefnName(NumberParser.normalizeText(g_cname));
							} else {
								defnInfo.setmDefnName(definitionNames.get(g_def));
							}
							if (filesarray.getJSONObject(j).has("sl")) {
								g_slid = filesarray.getJSONObject(j).optInt("sl");
							}
							// Here the current definition is set on both objects, and a later
							// entry with sl 1 replaces an earlier one.
							if (g_slid == 1) {
								playInfo.setCurDefinition(defnInfo);
								netVideoInfo.setCurDefinition(defnInfo);
							}
							netVideoInfo = mergeDefinition(netVideoInfo, defnInfo);

							DefinitionItem item = new DefinitionItem();
							item.setId(g_id);
							if (!TextUtils.isEmpty(g_cname)) {
								item.setName(NumberParser.normalizeText(g_cname));
							} else {
								item.setName(definitionNames.get(g_def));
							}
							item.setDefn(g_def);
							item.setSelected(g_slid);
							item.setVip(g_vip);

							playInfo.addDefinitionItem(item);
						}

						// dltype is required, since getInt throws when it is missing; the clip
						// list below may later override it with 4.
						int g_czdt = jsonObj.getInt("dltype");
						playInfo.setDownloadType(g_czdt);

						/*********** vl ************/
						JSONArray vl = jsonObj.getJSONObject("vl").getJSONArray("vi");
						playInfo.setVideoCount(vl.length());// 设置vl 个数
						if (vl.length() > 0) {
							JSONObject vItem = vl.getJSONObject(0);
							if (vItem.has("fvkey")) {
								// Runs only when fvkey exists; it stores lnk if present, otherwise
								// fvkey.
								String lnk = vItem.optString("lnk", vItem.optString("fvkey"));
								playInfo.setLinkOrKey(lnk);
							}
							if (vItem.has("br")) {
								String g_br = vItem.optString("br");
								playInfo.setBitrate(g_br);
							}
							if (vItem.has("td")) {
								double g_td = vItem.optDouble("td");
								playInfo.setDuration(g_td);
							}

							if (vItem.has("vw")) {
								playInfo.setVideoWidth(vItem.optInt("vw"));
							}
							if (vItem.has("vh")) {
								playInfo.setVideoHeight(vItem.optInt("vh"));
							}
							if (vItem.has("fs")) {
								playInfo.setFileSize(vItem.optLong("fs"));
							}
							if (vItem.has("ch")) {
								playInfo.setChargeState(vItem.optInt("ch"));
							}
							if (vItem.has("st")) {
								playInfo.setState(vItem.optInt("st"));
							}

							if (vItem.has("type")) {
								playInfo.setType(vItem.optInt("type"));
							}
							if (vItem.has("drm")) {
								playInfo.setDrm(vItem.optInt("drm"));
							}
							if (vItem.has("token")) {
								playInfo.setToken(vItem.optString("token"));
							}
							if (vItem.has("fvkey")) {
								playInfo.setFvkey(vItem.optString("fvkey"));
							}
							if (vItem.has("fsha")) {
								playInfo.setFsha(vItem.optString("fsha"));
							}
							if (vItem.has("level")) {
								playInfo.setLevel(vItem.optString("level"));
							}
							if (vItem.has("sp")) {
								playInfo.setSp(vItem.optString("sp"));
							}
							if(vItem.has("videotype")){
								int videoType = vItem.optInt("videotype");
								playInfo.setVideoType(videoType);
							}
							
							// optString gives "" when fn is missing; the clip URLs below are built
							// from this name.
							String firstVodId = vItem.optString("fn");
							playInfo.setFileName(firstVodId);

							// When the clip list has fc > 0, the download type becomes 4 and each
							// clip gets its own entry.
							if (vItem.has("cl") && vItem.getJSONObject("cl").optInt("fc") > 0) {
								playInfo.setDownloadType(4);
								JSONArray ci = vItem.getJSONObject("cl").getJSONArray("ci");
								int len = ci.length();
								for (int i = 0; i < len; i++) {
									ClipInfo cclip = new ClipInfo();
									if (ci.getJSONObject(i).has("cd"))
										cclip.setDuration(ci.getJSONObject(i).optDouble("cd"));
									if (ci.getJSONObject(i).has("cs"))
										cclip.setSize(ci.getJSONObject(i).optInt("cs"));
									// Clip URL: the file name with ".mp4" removed, then "." + idx
									// + ".mp4"; fn "abc.mp4" with idx 2 gives "abc.2.mp4".
									String clipBase = firstVodId.replace(".mp4", "");
									if (ci.getJSONObject(i).has("idx"))
										cclip.setUrl(clipBase + "." + ci.getJSONObject(i).optString("idx") + ".mp4");
									if (ci.getJSONObject(i).has("keyid"))
										cclip.setKeyId(ci.getJSONObject(i).optString("keyid"));
									playInfo.addClipInfo(cclip);
								}
							}

							// ul.ui is required for the first video; if it is missing, the
							// exception stops parsing here.
							JSONArray ui = vl.getJSONObject(0).getJSONObject("ul").getJSONArray("ui");
							int len = ui.length();
							for (int i = 0; i < len; i++) {
								StreamItem item = new StreamItem();
								if (ui.getJSONObject(i).has("url")) {
									item.setUrl(ui.getJSONObject(i).getString("url"));
								}
								if (ui.getJSONObject(i).has("dt")) {
									item.setDt(ui.getJSONObject(i).optInt("dt"));
								}

								if (ui.getJSONObject(i).has("vt")) {
									item.setVt(ui.getJSONObject(i).optInt("vt"));
								}

								if (ui.getJSONObject(i).has("hls")) {
									JSONObject hls = ui.getJSONObject(i).getJSONObject("hls");
									HlsInfo hlsInfo = new HlsInfo();
									if (hls.has("pt")) {
										hlsInfo.setPt(hls.getString("pt"));
									}
									if (hls.has("st")) {
										hlsInfo.setSt(hls.optInt("st"));
									}
									if (hls.has("hk")) {
										hlsInfo.setHk(hls.optString("hk"));
									}
									if (hls.has("stype")) {
										hlsInfo.setStype(hls.optString("stype"));
									}
									
											
									item.setHls(hlsInfo);
								}
								if (ui.getJSONObject(i).has("path")) {
									item.setPath(ui.getJSONObject(i).optString("path"));
								}
								if (ui.getJSONObject(i).has("spip")) {
									item.setSpIp(ui.getJSONObject(i).optString("spip"));
								}
								if (ui.getJSONObject(i).has("spport")) {
									item.setSpPort(ui.getJSONObject(i).optInt("spport"));
								}
								if (ui.getJSONObject(i).has("dtc")) {
									item.setDtc(ui.getJSONObject(i).optInt("dtc"));
								}
								playInfo.addStreamItem(item);
							}

						}// end of if (vl.length() > 0) {
						// These fields are read again from the first video entry, outside the
						// length check above.
						if (vl.getJSONObject(0).has("dm")) {
							String dm = vl.getJSONObject(0).optString("dm");
							int lvdm = NumberParser.parseInt(dm, 0);
							playInfo.setDanmuState(lvdm);
							netVideoInfo.setDanmuState(lvdm);
						}

						if(vl.getJSONObject(0).has("hevc")){
							String h265 = vl.getJSONObject(0).optString("hevc");
							int hevc = NumberParser.parseInt(h265, 0);
							if(hevc == 0)
								playInfo.setHevc(false);
							else
								playInfo.setHevc(true);
						}
						
						if (vl.getJSONObject(0).has("lnk")) {
							String lnk = vl.getJSONObject(0).optString("lnk");
							playInfo.setLink(lnk);

							netVideoInfo.setmLnk(lnk);
						}

						if (vl.getJSONObject(0).has("ti")) {
							String ti = vl.getJSONObject(0).optString("ti");
							playInfo.setTitle(ti);
							netVideoInfo.setmTitle(ti);
						}
						if (vl.getJSONObject(0).has("targetid")) {
							playInfo.setTargetId(vl.getJSONObject(0).optString("targetid"));
						}

						// A "ch" field also sets play list type 1 on both objects.
						if (vl.getJSONObject(0).has("ch")) {
							int intch = vl.getJSONObject(0).optInt("ch");
							playInfo.setChargeState(intch);
							playInfo.setPlayListType(1);
							netVideoInfo.setChargeState(intch);
							netVideoInfo.setmPLType(1);
						}

						if (vl.getJSONObject(0).has("st")) {
							int intst = vl.getJSONObject(0).optInt("st");
							playInfo.setState(intst);
							netVideoInfo.setState(intst);
						}

						if (vl.getJSONObject(0).has("td")) {
							// Duration is cut to a whole number, replacing the double stored
							// above; 12.7 becomes 12.
							int g_td = (int) vl.getJSONObject(0).optDouble("td");
							playInfo.setDuration((double) g_td);
							netVideoInfo.setDuration(g_td);
						}

						if (vl.getJSONObject(0).has("fs")) {
							long g_fs = vl.getJSONObject(0).optLong("fs");
							playInfo.setFileSize(g_fs);
							netVideoInfo.setFileSize(g_fs);
						}

						if (vl.getJSONObject(0).has("pl")) {
							String pl = vl.getJSONObject(0).optString("pl");
							playInfo.setPlayListString(pl);
							netVideoInfo.setmPLString(pl);
						}

						if (vl.getJSONObject(0).has("ll")) {
							// Only the first logo entry is used; show 0 hides the logo and any
							// other number shows it.
							JSONObject ll = vl.getJSONObject(0).getJSONObject("ll");
							JSONArray li = ll.getJSONArray("li");
							int h = li.getJSONObject(0).optInt("h");
							int w = li.getJSONObject(0).optInt("w");
							int px = li.getJSONObject(0).optInt("x");
							int py = li.getJSONObject(0).optInt("y");
							boolean showborder = li.getJSONObject(0).optInt("show") != 0;

							playInfo.setLogoHeight(h);
							playInfo.setLogoWidth(w);
							playInfo.setLogoX(px);
							playInfo.setLogoY(py);
							playInfo.setShowLogo(showborder);
						}

						// The top-level preview is used when present, otherwise -1; play list type
						// 2 replaces it with the truncated duration.
						int preview = -1;
						if (jsonObj.has("preview")) {
							int g_preview = jsonObj.optInt("preview");
							preview = g_preview;
						}
						if (2 == playInfo.getPlayListType()) {
							preview = (int) playInfo.getDuration();
						}

						playInfo.setPrePlayTime(preview);
						netVideoInfo.setPrePlayTime(preview);

					}// end of if ("o".equals(jsonObj.getString("s"))) {
				}// end of if (infoJson.contains("<?xml"))
			}
		} catch (Exception e) {
			Logger.logException("MediaPlayermgr", e);
		}
		

		// Runs after success or a caught failure, so the caller always gets a PlayInfo with a
		// TVK_NetVideoInfo attached.
		playInfo.setNetVideoInfo(netVideoInfo);
		
		if (playInfo == null) {
			playInfo = null;
		} else {
			// Without a current definition, a default "hd" with no VIP flag and the map's hd name
			// is set; an existing one is normalized instead.
			if (playInfo.getNetVideoInfo().getCurDefinition() == null) {
				DefnInfo curDefinition = new DefnInfo();
				curDefinition.setmDefn("hd");
				curDefinition.setmDefnName(definitionNames.get("hd"));
				curDefinition.setVip(0);
				playInfo.getNetVideoInfo().setCurDefinition(curDefinition);
			} else {
				DefnInfo curDefinition = playInfo.getNetVideoInfo().getCurDefinition();
				curDefinition = normalizeDefinition(curDefinition);
				playInfo.getNetVideoInfo().setCurDefinition(curDefinition);
			}
			// 如果没有mDefinitionList，则将curDefinition加入
			if (playInfo.getNetVideoInfo().getDefinitionList() == null) {
				// The definition added here is playInfo's current definition, which may differ
				// from the TVK_NetVideoInfo current definition set just above.
				playInfo.getNetVideoInfo().addDefinition(playInfo.getCurDefinition());
			}
		}

		return playInfo;
	}

	/**
	 * Changes the given object in place and returns it: "mp4", in any letter case, becomes "hd"
	 * with the map's hd name, and an empty name is then filled from the map by code.
	 */
	private DefnInfo normalizeDefinition(DefnInfo defnInfo) {
		if (defnInfo == null) {
			defnInfo = null;
		} else {
			if (defnInfo.getmDefn().equalsIgnoreCase("mp4")) {
				defnInfo.setmDefn("hd");
				defnInfo.setmDefnName(definitionNames.get("hd"));
			}

			if (TextUtils.isEmpty(defnInfo.getmDefnName())) {
				defnInfo.setmDefnName(definitionNames.get(defnInfo.getmDefn()));
			}
		}
		return defnInfo;
	}

	/**
	 * 把清晰度加入列表。当列表中已有hd清晰度时，仅当新的hd名称与默认hd名称不同时，才去掉原有的hd并加入新的
	 *
	 * @param netVideoInfo
	 * @param defnInfo
	 * @return
	 */
	private TVK_NetVideoInfo mergeDefinition(TVK_NetVideoInfo netVideoInfo,
			DefnInfo defnInfo) {
		// Normalizing first means an incoming "mp4" is treated as hd. Only the first existing hd
		// entry is compared, using a null-safe test of the new name against the default hd name.
		// With default name "A", a list holding hd "A" stays the same when another hd "A" arrives,
		// while hd "B" removes the old entry and appends the new one. Non-hd entries, or any entry
		// when the list is null, are always appended, even if a match already exists.
		DefnInfo oldDefn = null;
		boolean needRemove = false;
		boolean needAdd = true;
		defnInfo = normalizeDefinition(defnInfo);
		if (defnInfo.getmDefn().equalsIgnoreCase("hd")
				&& netVideoInfo.getDefinitionList() != null) {
			for (DefnInfo tmp : netVideoInfo.getDefinitionList()) {
				if (tmp.getmDefn().compareToIgnoreCase("hd") == 0) {
					oldDefn = tmp;
					needAdd = false;
					needRemove = true;
					if (defnInfo.getmDefnName() == null ? definitionNames.get("hd") != null
							: !defnInfo.getmDefnName().equalsIgnoreCase(definitionNames.get("hd"))) {
						needRemove = true;
						needAdd = true;
					}

					else {
						needRemove = false;
						needAdd = false;
					}
					break;
				}
			}
		}
		// Removing the old entry before adding the new one keeps at most one hd entry for this
		// path; the same object passed in is returned.
		if (netVideoInfo.getDefinitionList() != null && needRemove
				&& oldDefn != null) {
			Logger.log("GetVideoInfoWrapper", 0, 40, "MediaPlayermgr", "isNeedRemove");
			netVideoInfo.getDefinitionList().remove(oldDefn);
		}

		if (needAdd) {
			netVideoInfo.addDefinition(defnInfo);
		}
		return netVideoInfo;
	}

	/**
	 * 将节点及其子节点序列化为XML字符串，主要给pl节点使用
	 */
	private String serializePlayList(Node plnode) {
		// Recursive. A node whose first child has children is wrapped in its own tag, and a leaf
		// child becomes "<parent>value</parent>"; "<pl><a>1</a></pl>" comes back unchanged.
		// Attributes are not written.
		String pl = "";
		try {
			boolean isHasChildNode = false;
			// The wrapping decision looks only at the first child, so a leading text child with no
			// children means the node's own tag is left out.
			if (plnode.hasChildNodes() && plnode.getFirstChild().hasChildNodes()) {
				pl = "<" + plnode.getNodeName() + ">";
				isHasChildNode = true;
			}

			while (plnode.hasChildNodes()) {
				Node e = plnode.getFirstChild();
				if (e.hasChildNodes()) {
					pl += serializePlayList(e);
				} else {
					pl += "<" + plnode.getNodeName() + ">";
					pl += e.getNodeValue();
					pl += "</" + plnode.getNodeName() + ">";
				}
				// Each child is removed from the DOM after it is written, which keeps the loop
				// moving forward and leaves the node empty afterward.
				plnode.removeChild(plnode.getFirstChild());
			}

			if (isHasChildNode) {
				pl += "</" + plnode.getNodeName() + ">";
			}
		} catch (Exception e) {
			// Any error is logged, and the string built so far is returned.
			Logger.log("", 0, 50, "MediaPlayermgr", "get pl error");
		}

		return pl;
	}
	
}

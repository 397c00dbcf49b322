/*
 * Turns a raw byte response into one stream description. The bytes are read as UTF-8, an optional
 * QT_LIVE_URL= prefix is cut off, and the first entry of the JSON channellist fills the fields.
 * Whatever the input, parse returns an object whose urls array is never null. Its resultCode is 0
 * on success, or -1 or the server's code otherwise.
 */
package com.tencent.gamebible.live.agenda;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConditionalLog;
import unnamed.LegacyLog;

/**
 * 直播流信息
 */
public class LiveStreamInfo {
    private static final String TAG = LiveStreamInfo.class.getSimpleName();

    public int bitrate;

    public int fps;

    public int height;

    public int width;

    public int uiDefinition;

    public String[] urls;

    /**
     * Stays -1 when data is null or the JSON does not parse; a response with no "result" key also
     * yields -1 through optInt.
     */
    public int resultCode = -1;

    @Override
    public String toString() {
        // Argument 7 (resultCode) is printed first; only the first URL is shown, or an empty
        // string when there is none.
        return String.format("code:%7$s,bitrate:%1$s,fps:%2$s,height:%3$s,with:%4$s,uiDefinition:%5$s,url:%6$s", bitrate, fps, height, width, uiDefinition, (urls != null && urls.length > 0 ? urls[0] : ""), resultCode);
    }

    public static LiveStreamInfo parse(byte[] data) {
        LiveStreamInfo info = new LiveStreamInfo();

        JSONArray jsonArray;
        JSONObject jsonObject;

        if (data != null) {
            String jsonStr = new String(data, Charset.forName("UTF-8"));
            ConditionalLog.debug(TAG, "parse live stream info. json:" + jsonStr);

            // Cutting the prefix lets a body such as QT_LIVE_URL={"result":0,...} be parsed as
            // plain JSON.
            String QT_LIVE_URL = "QT_LIVE_URL=";
            if (jsonStr != null && jsonStr.startsWith(QT_LIVE_URL)) {
                jsonStr = jsonStr.substring(QT_LIVE_URL.length());
            }

            try {
                jsonObject = new JSONObject(jsonStr);

                int resultCode = 0;
                boolean parsed = false;

                if (jsonObject != null) {
                    resultCode = jsonObject.optInt("result", -1);

                    if (resultCode == 0) {
                        jsonArray = jsonObject.optJSONArray("channellist");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject != null) {
                                info.bitrate = jsonObject.optInt("bitrate");
                                info.fps = jsonObject.optInt("fps");
                                info.height = jsonObject.optInt("height");
                                info.width = jsonObject.optInt("width");
                                info.uiDefinition = jsonObject.optInt("uiDefinition");
                                // Splitting "a;b;" gives [a, b] because Java's split drops
                                // trailing empty parts; a missing urllist yields a one-element
                                // array holding an empty string.
                                info.urls = jsonObject.optString("urllist", "").split(";");
                                parsed = true;
                            }
                        }
                    }
                }

                // Reached with parsed false when the result code is non-zero or the channel list
                // is missing or empty.
                if (!parsed && jsonObject != null) {
                    LegacyLog.debug(TAG, "parse live stream info fail. result code:" + resultCode);
                }
                info.resultCode = resultCode;

            } catch (JSONException e) {
                ConditionalLog.debugWithThrowable(TAG, "parse live stream info fail", e);
            }
        }

        // Gives callers an empty array when nothing was parsed, so they can index-check urls
        // without a null test.
        if (info != null && info.urls == null) {
            info.urls = new String[0];
        }

        return info;
    }
}

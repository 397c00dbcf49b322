/*
 * Moves one game's main record through a JCE tagged stream. writeTo always emits the id, name and
 * icon under tags 0 to 2, and emits the three string lists and the brief under tags 3 to 6 only
 * when they are non-null. readFrom reads the same tags in the same order, with tags 0 to 2 marked
 * required and the rest optional. The static cache lists are one-element templates that are built
 * lazily on the first read and shared by every later read of any instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGameMainInfo extends JceStruct {
    /**
     * Each static template list holds a single empty string, which tells the stream to decode that
     * field as a list of strings.
     */
    static ArrayList<String> cache_vecBigPreviewUrl;
    static ArrayList<String> cache_vecSmallPreviewUrl;
    static ArrayList<String> cache_vecTagName;
    public String sGameBrief;
    public String sGameName;
    public String sIconUrl;
    public ArrayList<String> vecBigPreviewUrl;
    public ArrayList<String> vecSmallPreviewUrl;
    public ArrayList<String> vecTagName;
    public long iGameId = 0L;

    /**
     * Strings start empty and lists start null, so a freshly built object writes only tags 0, 1, 2
     * and 6.
     */
    public TGameMainInfo() {
        this.sGameName = "";
        this.sIconUrl = "";
        this.vecTagName = null;
        this.vecSmallPreviewUrl = null;
        this.vecBigPreviewUrl = null;
        this.sGameBrief = "";
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.iGameId, 0);
        o.write(this.sGameName, 1);
        o.write(this.sIconUrl, 2);
        if (this.vecTagName != null) {
            o.write(this.vecTagName, 3);
        }

        if (this.vecSmallPreviewUrl != null) {
            o.write(this.vecSmallPreviewUrl, 4);
        }

        if (this.vecBigPreviewUrl != null) {
            o.write(this.vecBigPreviewUrl, 5);
        }

        if (this.sGameBrief != null) {
            o.write(this.sGameBrief, 6);
        }

    }

    public void readFrom(JceInputStream _is) {
        // The current field value is passed in as the fallback, so on a new object a missing tag
        // would leave the initial 0.
        this.iGameId = _is.read(this.iGameId, 0, true);
        this.sGameName = _is.readString(1, true);
        this.sIconUrl = _is.readString(2, true);
        // The template is created only when it is still null, so the first read builds it and
        // every later read reuses it.
        if (cache_vecTagName == null) {
            cache_vecTagName = new ArrayList();
            cache_vecTagName.add("");
        }

        this.vecTagName = (ArrayList) _is.read(cache_vecTagName, 3, false);
        if (cache_vecSmallPreviewUrl == null) {
            cache_vecSmallPreviewUrl = new ArrayList();
            cache_vecSmallPreviewUrl.add("");
        }

        this.vecSmallPreviewUrl = (ArrayList) _is.read(cache_vecSmallPreviewUrl, 4, false);
        if (cache_vecBigPreviewUrl == null) {
            cache_vecBigPreviewUrl = new ArrayList();
            cache_vecBigPreviewUrl.add("");
        }

        this.vecBigPreviewUrl = (ArrayList) _is.read(cache_vecBigPreviewUrl, 5, false);
        this.sGameBrief = _is.readString(6, false);
    }
}

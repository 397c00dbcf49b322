/*
 * Carries a start-up response under tags 0 to 8: a long server timestamp, two ints for cache
 * clearing, a uuid string, lists of THotUpdateItem and TClientLogReport, a schema URL string, an
 * Integer-to-String map and a list of domain strings. Every field is optional on both sides.
 * writeTo leaves out zero numbers and null references, and readFrom does not require any tag. The
 * collection tags are decoded through static sample templates that are built once and reused.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TStartRsp extends JceStruct {
    public long server_timestamp = 0L;
    public int clear_cache_type = 0;
    public int clear_cache_version = 0;
    public String uuid = "";
    public ArrayList<THotUpdateItem> vecHotUpdate = null;
    public ArrayList<TClientLogReport> vecClientLogReport = null;
    public String channelPkgSchemaUrl = "";
    public Map<Integer, String> appOptionAction = null;
    public ArrayList<String> vecHttpsDomain = null;

    public TStartRsp() {
    }

    /**
     * A tag is skipped rather than written as a default. For example, clear_cache_type 0 and
     * clear_cache_version 5 write tag 2 but not tag 1.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.server_timestamp != 0L) {
            jceoutputstream.write(this.server_timestamp, 0);
        }
        if (this.clear_cache_type != 0) {
            jceoutputstream.write(this.clear_cache_type, 1);
        }
        if (this.clear_cache_version != 0) {
            jceoutputstream.write(this.clear_cache_version, 2);
        }
        if (this.uuid != null) {
            jceoutputstream.write(this.uuid, 3);
        }
        if (this.vecHotUpdate != null) {
            jceoutputstream.write(this.vecHotUpdate, 4);
        }
        if (this.vecClientLogReport != null) {
            jceoutputstream.write(this.vecClientLogReport, 5);
        }
        if (this.channelPkgSchemaUrl != null) {
            jceoutputstream.write(this.channelPkgSchemaUrl, 6);
        }
        if (this.appOptionAction != null) {
            jceoutputstream.write(this.appOptionAction, 7);
        }
        if (this.vecHttpsDomain != null) {
            jceoutputstream.write(this.vecHttpsDomain, 8);
        }
    }

    /**
     * These four templates are filled on the first readFrom and shared by all instances. Each
     * holds one sample element or entry so the stream knows which element types to build for tags
     * 4, 5, 7 and 8, since generic type arguments are erased at run time.
     */
    static ArrayList<THotUpdateItem> cache_vecHotUpdate;
    static ArrayList<TClientLogReport> cache_vecClientLogReport;
    static Map<Integer, String> cache_appOptionAction;
    static ArrayList<String> cache_vecHttpsDomain;

    public void readFrom(JceInputStream jceinputstream) {
        // The current field value is passed as the default, so a fresh instance ends with 0 for
        // any absent numeric tag.
        this.server_timestamp = jceinputstream.read(this.server_timestamp, 0, false);
        this.clear_cache_type = jceinputstream.read(this.clear_cache_type, 1, false);
        this.clear_cache_version = jceinputstream.read(this.clear_cache_version, 2, false);
        this.uuid = jceinputstream.readString(3, false);
        if (null == cache_vecHotUpdate) {
            cache_vecHotUpdate = new ArrayList();
            THotUpdateItem hotUpdateItem = new THotUpdateItem();
            cache_vecHotUpdate.add(hotUpdateItem);
        }
        this.vecHotUpdate = ((ArrayList) jceinputstream.read(cache_vecHotUpdate, 4, false));
        if (null == cache_vecClientLogReport) {
            cache_vecClientLogReport = new ArrayList();
            TClientLogReport clientLogReport = new TClientLogReport();
            cache_vecClientLogReport.add(clientLogReport);
        }
        this.vecClientLogReport = ((ArrayList) jceinputstream.read(cache_vecClientLogReport, 5, false));
        this.channelPkgSchemaUrl = jceinputstream.readString(6, false);
        if (null == cache_appOptionAction) {
            cache_appOptionAction = new HashMap();
            // The sample entry just tells the reader to decode tag 7 with Integer keys and String
            // values.
            Integer actionKey = Integer.valueOf(0);
            String actionValue = "";
            cache_appOptionAction.put(actionKey, actionValue);
        }
        this.appOptionAction = ((Map) jceinputstream.read(cache_appOptionAction, 7, false));
        if (null == cache_vecHttpsDomain) {
            cache_vecHttpsDomain = new ArrayList();
            String domain = "";
            cache_vecHttpsDomain.add(domain);
        }
        this.vecHttpsDomain = ((ArrayList) jceinputstream.read(cache_vecHttpsDomain, 8, false));
    }

}

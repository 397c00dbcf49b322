/*
 * Carries a game file's tag list, a sign string and two Integer-keyed maps, all as optional JCE
 * fields at tags 0 through 3. Every field is skipped on write when it is null and is read without
 * being required, so a stream carrying none of the tags is still accepted.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TMyGameFileInfo extends JceStruct {
    /**
     * These three static templates are shared by all instances and filled lazily in readFrom. Each
     * one holds a single sample entry, either a blank struct or an empty string under key 0, that
     * conveys only the element, key and value types to the stream.
     */
    static ArrayList<TGameTagConfig> cache_vt_tag;
    static Map<Integer, TAuthInfo> cache_auth_info;
    static Map<Integer, String> cache_auth_desc;
    public ArrayList<TGameTagConfig> vt_tag = null;
    public String sign = "";
    public Map<Integer, TAuthInfo> auth_info = null;
    public Map<Integer, String> auth_desc = null;

    public void writeTo(JceOutputStream stream) {
        if (this.vt_tag != null)
            stream.write(this.vt_tag, 0);
        if (this.sign != null)
            stream.write(this.sign, 1);
        if (this.auth_info != null)
            stream.write(this.auth_info, 2);
        if (this.auth_desc != null)
            stream.write(this.auth_desc, 3);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_vt_tag == null) {
            cache_vt_tag = new ArrayList();
            TGameTagConfig config = new TGameTagConfig();
            cache_vt_tag.add(config);
        }
        this.vt_tag = ((ArrayList) stream.read(cache_vt_tag, 0, false));
        this.sign = stream.readString(1, false);
        if (cache_auth_info == null) {
            cache_auth_info = new HashMap();
            // Key 0 only marks the key type as Integer for decoding tag 2.
            Integer infoKey = Integer.valueOf(0);
            TAuthInfo info = new TAuthInfo();
            cache_auth_info.put(infoKey, info);
        }
        this.auth_info = ((Map) stream.read(cache_auth_info, 2, false));
        if (cache_auth_desc == null) {
            cache_auth_desc = new HashMap();
            Integer descKey = Integer.valueOf(0);
            cache_auth_desc.put(descKey, "");
        }
        this.auth_desc = ((Map) stream.read(cache_auth_desc, 3, false));
    }
}

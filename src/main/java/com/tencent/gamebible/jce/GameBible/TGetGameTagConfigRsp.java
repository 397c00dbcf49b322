/*
 * Response struct carrying a TGameTagConfig list, a TSocialAccount, a sign string and two
 * Integer-keyed maps at tags 0 to 4. Every field is optional: writeTo omits null fields and
 * readFrom reads each tag with the required flag false. Before reading each container or nested
 * struct, readFrom lazily builds a static template so the decoder knows the element, key and value
 * types.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TGetGameTagConfigRsp extends JceStruct
{
    /**
     * These static templates are shared by all instances and filled only once; their contents are
     * placeholders that carry types, not data.
     */
    static TSocialAccount cache_social_account;
    static Map<Integer, TAuthInfo> cache_auth_info;
    static Map<Integer, String> cache_auth_desc;
    static ArrayList<TGameTagConfig> cache_vt_tag;
    public ArrayList<TGameTagConfig> vt_tag = null;
    public TSocialAccount social_account = null;
    public String sign = "";
    public Map<Integer, TAuthInfo> auth_info = null;
    public Map<Integer, String> auth_desc = null;

    public TGetGameTagConfigRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (vt_tag != null)
            jceoutputstream.write(vt_tag, 0);
        if (social_account != null)
            jceoutputstream.write(social_account, 1);
        // sign starts as an empty string, so by default it is written; only setting it to null
        // drops tag 2.
        if (sign != null)
            jceoutputstream.write(sign, 2);
        if (auth_info != null)
            jceoutputstream.write(auth_info, 3);
        if (auth_desc != null)
            jceoutputstream.write(auth_desc, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_vt_tag == null)
        {
            cache_vt_tag = new ArrayList();
            TGameTagConfig tgametagconfig = new TGameTagConfig();
            cache_vt_tag.add(tgametagconfig);
        }
        vt_tag = (ArrayList)jceinputstream.read(cache_vt_tag, 0, false);
        if (cache_social_account == null)
            cache_social_account = new TSocialAccount();
        social_account = (TSocialAccount)jceinputstream.read(cache_social_account, 1, false);
        sign = jceinputstream.readString(2, false);
        if (cache_auth_info == null)
        {
            // A map template needs one sample entry: key 0 supplies the Integer key type and a
            // blank TAuthInfo supplies the value type.
            cache_auth_info = new HashMap();
            Integer integer = Integer.valueOf(0);
            TAuthInfo tauthinfo = new TAuthInfo();
            cache_auth_info.put(integer, tauthinfo);
        }
        auth_info = (Map)jceinputstream.read(cache_auth_info, 3, false);
        if (cache_auth_desc == null)
        {
            // The auth_desc template works the same way, with a String entry giving the decoder
            // String values under Integer keys.
            cache_auth_desc = new HashMap();
            Integer integer = Integer.valueOf(0);
            cache_auth_desc.put(integer, "");
        }
        auth_desc = (Map)jceinputstream.read(cache_auth_desc, 4, false);
    }
}

/*
 * Encodes a game tag edit as eight optional JCE fields at tags 0 to 7: tag selections, a social
 * account, a sign string, an auth map keyed by Integer, game_id, pindao_id and location. writeTo
 * omits every field that is 0 or null and readFrom reads each with required false, so any subset
 * round-trips. The three static caches are type prototypes for the list, struct and map reads,
 * built lazily on the first readFrom and shared by all instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TEditGameTagReq extends JceStruct
{
    /**
     * 操作类型
     */
    public int type = 0;
    
    /**
     * 需要修改的游戏标签
     */
    static ArrayList<TGameTagSelect> cache_vt_tag_select;
    
    public ArrayList<TGameTagSelect> vt_tag_select = null;
    
    /**
     * 社交账号信息
     */
    static TSocialAccount cache_social_account;
    
    public TSocialAccount social_account = null;
    
    /**
     * 签名
     */
    public String sign = "";
    
    /**
     * 验证信息
     */
    static Map<Integer, TAuthInfo> cache_auth_info;
    
    public Map<Integer, TAuthInfo> auth_info = null;
    
    /**
     * 游戏标签id
     */
    public long game_id = 0l;
    
    public long pindao_id = 0l;
    
    public String location = "";
    
    public TEditGameTagReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A type of 0 is never sent; the reader then keeps type at its current value, 0 on a new
        // object.
        if (0 != type)
        {
            _os.write(type, 0);
        }
        if (null != vt_tag_select)
        {
            _os.write(vt_tag_select, 1);
        }
        if (null != social_account)
        {
            _os.write(social_account, 2);
        }
        if (null != sign)
        {
            _os.write(sign, 3);
        }
        if (null != auth_info)
        {
            _os.write(auth_info, 4);
        }
        if (0 != game_id)
        {
            _os.write(game_id, 5);
        }
        if (0 != pindao_id)
        {
            _os.write(pindao_id, 6);
        }
        if (null != location)
        {
            _os.write(location, 7);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        type = _is.read(type, 0, false);
        // One TGameTagSelect is seeded so the stream can tell the element type of the tag 1 list.
        if (null == cache_vt_tag_select)
        {
            cache_vt_tag_select = new ArrayList<TGameTagSelect>();
            TGameTagSelect select = new TGameTagSelect();
            cache_vt_tag_select.add(select);
        }
        vt_tag_select = (ArrayList<TGameTagSelect>) _is.read(cache_vt_tag_select, 1, false);
        if (null == cache_social_account)
        {
            cache_social_account = new TSocialAccount();
        }
        social_account = (TSocialAccount) _is.read(cache_social_account, 2, false);
        sign = _is.readString(3, false);
        // The map gets a single entry, key 0 with a new TAuthInfo, so the stream learns both the
        // key and value types for tag 4.
        if (null == cache_auth_info)
        {
            cache_auth_info = new HashMap<Integer, TAuthInfo>();
            Integer key = 0;
            TAuthInfo info = new TAuthInfo();
            cache_auth_info.put(key, info);
        }
        auth_info = (Map<Integer, TAuthInfo>) _is.read(cache_auth_info, 4, false);
        game_id = _is.read(game_id, 5, false);
        pindao_id = _is.read(pindao_id, 6, false);
        // location, like sign, is assigned from readString, so an absent tag does not keep the
        // field's previous value.
        location = _is.readString(7, false);
    }
}

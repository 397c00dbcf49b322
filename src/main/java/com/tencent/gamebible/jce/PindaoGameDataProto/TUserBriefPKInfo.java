/*
 * Carries a short player profile as JCE tags 0 to 10: nickname, icon_url and job_icon_url, level,
 * fight_power, pvp_level and vip_level with their URLs, pk_title and pk_series_count. Only
 * nickname at tag 0 is mandatory: writeTo emits it with no check and readFrom reads it as
 * required, so a message without tag 0 fails to decode. Every other field is written only when
 * non-null or non-zero and is read as optional.
 */
package com.tencent.gamebible.jce.PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUserBriefPKInfo extends JceStruct
{

    public String nickname;
    public String icon_url;
    public String job_icon_url;
    public long level;
    public long fight_power;
    public long pvp_level;
    public String pvp_level_url;
    public long vip_level;
    public String vip_level_url;
    public String pk_title;
    public int pk_series_count;

    public TUserBriefPKInfo()
    {
        nickname = "";
        icon_url = "";
        job_icon_url = "";
        level = 0L;
        fight_power = 0L;
        pvp_level = 0L;
        pvp_level_url = "";
        vip_level = 0L;
        vip_level_url = "";
        pk_title = "";
        pk_series_count = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Unlike the other strings this one has no null check, to match the required read of tag
        // 0. The constructor sets it to an empty string so a new instance can be written.
        jceoutputstream.write(nickname, 0);
        if(icon_url != null)
            jceoutputstream.write(icon_url, 1);
        if(job_icon_url != null)
            jceoutputstream.write(job_icon_url, 2);
        if(level != 0L)
            jceoutputstream.write(level, 3);
        if(fight_power != 0L)
            jceoutputstream.write(fight_power, 4);
        if(pvp_level != 0L)
            jceoutputstream.write(pvp_level, 5);
        if(pvp_level_url != null)
            jceoutputstream.write(pvp_level_url, 6);
        if(vip_level != 0L)
            jceoutputstream.write(vip_level, 7);
        if(vip_level_url != null)
            jceoutputstream.write(vip_level_url, 8);
        if(pk_title != null)
            jceoutputstream.write(pk_title, 9);
        if(pk_series_count != 0)
            jceoutputstream.write(pk_series_count, 10);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        nickname = jceinputstream.readString(0, true);
        icon_url = jceinputstream.readString(1, false);
        job_icon_url = jceinputstream.readString(2, false);
        // Each optional numeric read passes the field itself as the fallback. A zero that writeTo
        // left out therefore comes back as the field's current value, 0L on a new instance.
        level = jceinputstream.read(level, 3, false);
        fight_power = jceinputstream.read(fight_power, 4, false);
        pvp_level = jceinputstream.read(pvp_level, 5, false);
        pvp_level_url = jceinputstream.readString(6, false);
        vip_level = jceinputstream.read(vip_level, 7, false);
        vip_level_url = jceinputstream.readString(8, false);
        pk_title = jceinputstream.readString(9, false);
        pk_series_count = jceinputstream.read(pk_series_count, 10, false);
    }
}

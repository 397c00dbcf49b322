/*
 * Groups two lists of TUserBriefPKInfo profiles, teamInfoList and enemyInfoList, with a timestamp,
 * pk_type and pk_result, serialized as JCE tags 0 to 4. writeTo skips null lists and zero numbers,
 * and readFrom reads every tag as optional. An omitted number therefore keeps the value the field
 * held before decoding, which is the constructor default on a new instance.
 */
package com.tencent.gamebible.jce.PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TOneGamePKInfo extends JceStruct
{

    /**
     * Shared by all instances and built on the first readFrom. Its single default element is the
     * template that tells the stream the list holds TUserBriefPKInfo structs.
     */
    static ArrayList<TUserBriefPKInfo> cache_teamInfoList;
    static ArrayList<TUserBriefPKInfo> cache_enemyInfoList;
    public ArrayList<TUserBriefPKInfo> teamInfoList;
    public ArrayList<TUserBriefPKInfo> enemyInfoList;
    public long timestamp;
    public int pk_type;
    public long pk_result;

    public TOneGamePKInfo()
    {
        teamInfoList = null;
        enemyInfoList = null;
        timestamp = 0L;
        pk_type = 0;
        pk_result = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(teamInfoList != null)
            jceoutputstream.write(teamInfoList, 0);
        if(enemyInfoList != null)
            jceoutputstream.write(enemyInfoList, 1);
        if(timestamp != 0L)
            jceoutputstream.write(timestamp, 2);
        if(pk_type != 0)
            jceoutputstream.write(pk_type, 3);
        if(pk_result != 0L)
            jceoutputstream.write(pk_result, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_teamInfoList == null)
        {
            cache_teamInfoList = new ArrayList<>();
            TUserBriefPKInfo teamInfo = new TUserBriefPKInfo();
            cache_teamInfoList.add(teamInfo);
        }
        teamInfoList = (ArrayList)jceinputstream.read(cache_teamInfoList, 0, false);
        if(cache_enemyInfoList == null)
        {
            cache_enemyInfoList = new ArrayList<>();
            TUserBriefPKInfo enemyInfo = new TUserBriefPKInfo();
            cache_enemyInfoList.add(enemyInfo);
        }
        enemyInfoList = (ArrayList)jceinputstream.read(cache_enemyInfoList, 1, false);
        // The current field is passed as the fallback, so if writeTo skipped a timestamp of 0L, a
        // fresh reader keeps 0L.
        timestamp = jceinputstream.read(timestamp, 2, false);
        pk_type = jceinputstream.read(pk_type, 3, false);
        pk_result = jceinputstream.read(pk_result, 4, false);
    }
}

/*
 * Carries an optional TTopicInfo at tag 0 and an optional TPindaoRoleInfo at tag 1 for JCE
 * encoding; writeTo skips a null field, and readFrom reads both tags as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTopicInfoRsp extends JceStruct
{

    public TGetTopicInfoRsp()
    {
        topic_detail = null;
        pindao_role_info = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(topic_detail != null)
            jceoutputstream.write(topic_detail, 0);
        if(pindao_role_info != null)
            jceoutputstream.write(pindao_role_info, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
         // The static instance is built once and passed to the stream only as a type template for
         // the nested struct at tag 0; the role-info cache below works the same way for tag 1.
         if (this.cache_topic_detail == null) 
        {
            this.cache_topic_detail = new TTopicInfo();
        }
        this.topic_detail = (TTopicInfo)jceinputstream.read(this.cache_topic_detail, 0, false);
         if (this.cache_pindao_role_info == null) 
        {
            this.cache_pindao_role_info = new TPindaoRoleInfo();
        }
        this.pindao_role_info = (TPindaoRoleInfo)jceinputstream.read(this.cache_pindao_role_info, 1, false);
    }

    static TTopicInfo cache_topic_detail;
    static TPindaoRoleInfo cache_pindao_role_info;
    public TTopicInfo topic_detail;
    public TPindaoRoleInfo pindao_role_info;
}

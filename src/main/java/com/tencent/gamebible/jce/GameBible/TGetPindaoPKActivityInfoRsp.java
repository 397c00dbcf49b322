/*
 * Response with two string lists under JCE tags 0 and 1. ruleInfoList is required, so it is always
 * written and must be present to decode. briefRules is optional and is skipped when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoPKActivityInfoRsp extends JceStruct
{
    public ArrayList<String> ruleInfoList = null;
    public ArrayList<String> briefRules = null;

    public TGetPindaoPKActivityInfoRsp()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(this.ruleInfoList, 0);
        if (this.briefRules != null)
            output.write(this.briefRules, 1);
    }

    static ArrayList<String> cache_ruleInfoList;
    static ArrayList<String> cache_briefRules;

    public void readFrom(JceInputStream input)
    {
        // Each list has its own shared template holding one empty-string placeholder that tells
        // the decoder the element type. Both templates are built on the first readFrom and reused
        // afterwards.
        if (cache_ruleInfoList == null)
        {
            cache_ruleInfoList = new ArrayList();
            String emptyRuleInfo = "";
            cache_ruleInfoList.add(emptyRuleInfo);
        }
        this.ruleInfoList = ((ArrayList)input.read(cache_ruleInfoList, 0, true));
        if (cache_briefRules == null)
        {
            cache_briefRules = new ArrayList();
            String emptyBriefRule = "";
            cache_briefRules.add(emptyBriefRule);
        }
        this.briefRules = ((ArrayList)input.read(cache_briefRules, 1, false));
    }
}

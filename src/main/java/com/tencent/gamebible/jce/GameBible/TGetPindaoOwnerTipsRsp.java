/*
 * Response holding a list of rule strings, the pk_pindao id, name and icon, and a rule URL, all
 * under optional JCE tags 0 to 4. writeTo skips null values and a zero id, so readFrom accepts any
 * of the five tags as absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoOwnerTipsRsp extends JceStruct
{
    public ArrayList<String> pk_rule_list = null;
    public long pk_pindao_id = 0L;
    public String pk_pindao_name = "";
    public String pk_pindao_icon = "";
    public String rule_url = "";

    public TGetPindaoOwnerTipsRsp()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        if (this.pk_rule_list != null)
            output.write(this.pk_rule_list, 0);
        if (this.pk_pindao_id != 0L)
            output.write(this.pk_pindao_id, 1);
        if (this.pk_pindao_name != null)
            output.write(this.pk_pindao_name, 2);
        if (this.pk_pindao_icon != null)
            output.write(this.pk_pindao_icon, 3);
        if (this.rule_url != null)
            output.write(this.rule_url, 4);
    }

    static ArrayList<String> cache_pk_rule_list;

    public void readFrom(JceInputStream input)
    {
        // The shared template list holds one empty-string placeholder, which tells the decoder
        // that tag 0 is a list of strings. It is built once, on the first readFrom of any
        // instance, and reused afterwards.
        if (cache_pk_rule_list == null)
        {
            cache_pk_rule_list = new ArrayList();
            String emptyRule = "";
            cache_pk_rule_list.add(emptyRule);
        }
        this.pk_rule_list = ((ArrayList)input.read(cache_pk_rule_list, 0, false));
        this.pk_pindao_id = input.read(this.pk_pindao_id, 1, false);
        this.pk_pindao_name = input.readString(2, false);
        this.pk_pindao_icon = input.readString(3, false);
        this.rule_url = input.readString(4, false);
    }
}

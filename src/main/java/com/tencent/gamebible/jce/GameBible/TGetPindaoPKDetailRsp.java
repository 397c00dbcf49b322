/*
 * Response describing a pindao's PK state under optional JCE tags 0 to 12. It holds a display flag
 * and status, detail for pindao_item and pk_pindao_item, a task list with its task flags, thank
 * and invite texts, and the owner's brief info. Each field is written only when it differs from
 * its initial value, and readFrom accepts every tag as absent. The nested structs and the task
 * list are decoded through static templates shared by all instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoPKDetailRsp extends JceStruct
{
    /**
     * The five boolean fields in this class all start as true. writeTo sends them only when they
     * are false, and readFrom restores true when their tag is missing.
     */
    public boolean is_display = true;
    public int status = 0;
    public PindaoPkItemDetail pindao_item = null;
    public PindaoPkItemDetail pk_pindao_item = null;
    public ArrayList<PindaoPKTaskItem> task_list = null;
    public boolean is_need_set_task = true;
    public boolean is_task_finished = true;
    public String thank_words = "";
    public boolean is_can_do_task = true;
    public boolean is_pindao_owner = true;
    public String invite_url = "";
    public String invite_words = "";
    public TBriefUserInfo pindao_owner_info = null;

    public TGetPindaoPKDetailRsp()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        // Example: with is_display true and status 0, neither tag 0 nor tag 1 is written. A reader
        // starting from a new instance then gets true and 0 back.
        if (!this.is_display)
            output.write(this.is_display, 0);
        if (this.status != 0)
            output.write(this.status, 1);
        if (this.pindao_item != null)
            output.write(this.pindao_item, 2);
        if (this.pk_pindao_item != null)
            output.write(this.pk_pindao_item, 3);
        if (this.task_list != null)
            output.write(this.task_list, 4);
        if (!this.is_need_set_task)
            output.write(this.is_need_set_task, 5);
        if (!this.is_task_finished)
            output.write(this.is_task_finished, 6);
        if (this.thank_words != null)
            output.write(this.thank_words, 7);
        if (!this.is_can_do_task)
            output.write(this.is_can_do_task, 8);
        if (!this.is_pindao_owner)
            output.write(this.is_pindao_owner, 9);
        if (this.invite_url != null)
            output.write(this.invite_url, 10);
        if (this.invite_words != null)
            output.write(this.invite_words, 11);
        if (this.pindao_owner_info != null)
            output.write(this.pindao_owner_info, 12);
    }

    /**
     * pindao_item and pk_pindao_item use separate templates of the same type. Each template is
     * built once, on the first decode.
     */
    static PindaoPkItemDetail cache_pindao_item;
    static PindaoPkItemDetail cache_pk_pindao_item;
    static ArrayList<PindaoPKTaskItem> cache_task_list;
    static TBriefUserInfo cache_pindao_owner_info;

    public void readFrom(JceInputStream input)
    {
        this.is_display = input.read(this.is_display, 0, false);
        this.status = input.read(this.status, 1, false);
        if (cache_pindao_item == null)
            cache_pindao_item = new PindaoPkItemDetail();
        this.pindao_item = ((PindaoPkItemDetail)input.read(cache_pindao_item, 2, false));
        if (cache_pk_pindao_item == null)
            cache_pk_pindao_item = new PindaoPkItemDetail();
        this.pk_pindao_item = ((PindaoPkItemDetail)input.read(cache_pk_pindao_item, 3, false));
        // The single placeholder PindaoPKTaskItem tells the decoder which element type to create
        // for each entry of tag 4.
        if (cache_task_list == null)
        {
            cache_task_list = new ArrayList();
            PindaoPKTaskItem taskItem = new PindaoPKTaskItem();
            cache_task_list.add(taskItem);
        }
        this.task_list = ((ArrayList)input.read(cache_task_list, 4, false));
        this.is_need_set_task = input.read(this.is_need_set_task, 5, false);
        this.is_task_finished = input.read(this.is_task_finished, 6, false);
        this.thank_words = input.readString(7, false);
        this.is_can_do_task = input.read(this.is_can_do_task, 8, false);
        this.is_pindao_owner = input.read(this.is_pindao_owner, 9, false);
        this.invite_url = input.readString(10, false);
        this.invite_words = input.readString(11, false);
        if (cache_pindao_owner_info == null)
            cache_pindao_owner_info = new TBriefUserInfo();
        this.pindao_owner_info = ((TBriefUserInfo)input.read(cache_pindao_owner_info, 12, false));
    }
}

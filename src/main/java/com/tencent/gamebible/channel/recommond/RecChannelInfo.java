/*
 * Describes one row of recommended channels as a database record: an id, icon, name, background
 * and channel list, filled from one of three server replies. The composite and hot replies get the
 * fixed ids 0 and -1 and a name from app resources. A game entry takes its id, name and icon from
 * the game itself.
 */
package com.tencent.gamebible.channel.recommond;

import com.tencent.component.ComponentContext;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetCompositeRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetHotRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TRecommGamePindao;
import com.tencent.gamebible.jce.GameBible.TRecommPindaoInfo;

import java.util.ArrayList;

import unnamed.OrderedRecord;

@Table(version = 2)
public class RecChannelInfo extends OrderedRecord
{

    public RecChannelInfo()
    {
        pindao_list = null;
    }

    public RecChannelInfo(TGetCompositeRecommPindaoListRsp rsp)
    {
        pindao_list = null;
        id = 0L;
        // Reads the app's resources through ComponentContext, so that context must exist before
        // this runs. With a null reply only id and name are set, and the other fields stay null.
        name = ComponentContext.getContext().getResources().getString(R.string.cf);
        if(rsp != null)
        {
            icon = rsp.icon;
            background = rsp.background;
            pindao_list = rsp.pindao_list;
        }
    }

    public RecChannelInfo(TGetHotRecommPindaoListRsp rsp)
    {
        pindao_list = null;
        id = -1L;
        name = ComponentContext.getContext().getResources().getString(R.string.es);
        if(rsp != null)
        {
            icon = rsp.icon;
            background = rsp.background;
            pindao_list = rsp.pindao_list;
        }
    }

    public RecChannelInfo(TRecommGamePindao pindao)
    {
        pindao_list = null;
        // With a null pindao, id keeps its default of 0 and every other field stays null.
        if(pindao != null)
        {
            id = pindao.game_id;
            icon = pindao.game_icon;
            name = pindao.game_name;
            background = pindao.background;
            pindao_list = pindao.pindao_list;
        }
    }

    @Id(strategy=1)
    public long id;

    @Column
    public String icon;

    @Column
    public String name;

    @Column
    public String background;

    @Column
    public ArrayList<TRecommPindaoInfo> pindao_list;
}

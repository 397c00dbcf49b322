/*
 * Builds a channel-group record from one of three responses. The composite and hot constructors
 * fix id at 0 and -1 and read name from string resources, while the game constructor takes id and
 * name from the game itself. num holds the channel count followed by DEFAULT_STRING, except in the
 * hot group, where it is null.
 */
package com.tencent.gamebible.channel.recommond.data;

import com.tencent.component.ComponentContext;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetCompositeRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetHotRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TRecommGamePindao;
import com.tencent.gamebible.jce.GameBible.TRecommPindaoInfo;

import java.util.ArrayList;

import unnamed.OrderedRecord;

@Table(version = 3)
public class RecChannelInfo extends OrderedRecord {
	/**
	 * Suffix placed after the count, so a count of 5 is shown as "5" followed by this text.
	 */
	public static final String DEFAULT_STRING = "个频道";
	@Key(order = 1)
	public long id;
	@Column
	public String name;
	@Column
	public String icon;
	@Column
	public String background;
	@Column
	public String num;
	@Column
	public ArrayList<TRecommPindaoInfo> pindao_list = null;

	public RecChannelInfo() {
	}
	
	/**
	 * The name is read from resources before res is checked, so it is set even when res is null.
	 */
	public RecChannelInfo(TGetCompositeRecommPindaoListRsp res){
		id = 0;
		name = ComponentContext.getContext().getResources().getString(R.string.hl);
		if(res != null){
			icon = res.icon;
			background = res.background;
			// Holds the response's list reference itself, so later changes to that list show up
			// here.
			pindao_list = res.pindao_list;
			num = res.pindao_num+DEFAULT_STRING;
		}
	}
	
	public RecChannelInfo(TGetHotRecommPindaoListRsp res){
		id = -1;
		name = ComponentContext.getContext().getResources().getString(R.string.l2);
		num = null;
		if(res != null){
			icon = res.icon;
			background = res.background;
			pindao_list = res.pindao_list;
		}
	}
	
	/**
	 * With null res every field keeps its default, leaving id at 0, the same id the composite
	 * group uses.
	 */
	public RecChannelInfo(TRecommGamePindao res){
		if(res != null){
			id = res.game_id;
			icon = res.game_icon;
			name = res.game_name;
			background = res.background;
			pindao_list = res.pindao_list;
			num = res.pindao_num + DEFAULT_STRING;
		}
	}
}

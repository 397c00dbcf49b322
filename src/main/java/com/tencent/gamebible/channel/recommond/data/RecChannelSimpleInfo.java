/*
 * Flattens recommended-channel responses into display rows. Each list starts with a header row
 * holding group or game data, followed by at most MAX_REC_CHANNEL item rows that each wrap one
 * channel, and recType marks which kind a row is. getGameNum and getSizeByCount then work on a
 * concatenation of such lists, counting header rows to find the games and to cut the rows after a
 * given number of games.
 */
package com.tencent.gamebible.channel.recommond.data;

import com.tencent.component.ComponentContext;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetCompositeRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TRecommGamePindao;
import com.tencent.gamebible.jce.GameBible.TRecommPindaoInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderedRecord;

@Table(version = 4)
public class RecChannelSimpleInfo extends OrderedRecord {
	public static final String DEFAULT_STRING = "个频道";
	
	/**
	 * Values for recType; the factories here write only REC_CHANNEL_HEAD_TITLE and
	 * REC_CHANNEL_ITEM.
	 */
	public static final int REC_CHANNEL_COUNT = 3;
	public static final int REC_CHANNEL_DATA_EMPTY = 2;
	public static final int REC_CHANNEL_ITEM = 1;
	public static final int REC_CHANNEL_HEAD_TITLE = 0;
	
	/**
	 * Caps the number of item rows each factory adds after its header.
	 */
	public static final int MAX_REC_CHANNEL = 3;
	public static final int MIN_REC_GAME = 3;
	
	@Key(order = 3)
	@Id(strategy = 1)
	public long id;
	@Column
	public String name;
	@Column
	public String background;
	@Column
	public long gameid;
	@Column
	public String icon;
	@Column
	public String gamedesc;
	@Column
	public String num;
	
	/**
	 * Defaults to item, so any row whose type is never set counts as an item.
	 */
	@Column
	public int recType = REC_CHANNEL_ITEM; 
	@Column
	public TRecommPindaoInfo pindao = null;

	/**
	 * A negative stored value reads as REC_CHANNEL_ITEM; every other value is returned unchanged.
	 */
	public int getRecChannelType(){
		if(recType < 0)
			return REC_CHANNEL_ITEM;
		return recType;
	}
	
	/**
	 * Returns null when the response or its list is null or empty. Otherwise it returns a header
	 * named from resources plus up to three items, e.g. five channels give a list of size 4.
	 */
	public static ArrayList<RecChannelSimpleInfo> creatCombineList(TGetCompositeRecommPindaoListRsp nfo){
		int count = 0;
		if(nfo != null && nfo.pindao_list!= null && nfo.pindao_list.size() > 0){
			ArrayList<RecChannelSimpleInfo> _list = new ArrayList<RecChannelSimpleInfo>(0);
			RecChannelSimpleInfo g = new RecChannelSimpleInfo();
			g.name = ComponentContext.getContext().getResources().getString(R.string.hl);
			g.recType = RecChannelSimpleInfo.REC_CHANNEL_HEAD_TITLE;
			g.num = nfo.pindao_num+DEFAULT_STRING;
			_list.add(g);
			for(TRecommPindaoInfo p :  nfo.pindao_list){
				RecChannelSimpleInfo n = new RecChannelSimpleInfo();
				n.recType = RecChannelSimpleInfo.REC_CHANNEL_ITEM;
				n.pindao = p;
				_list.add(n);
				// The count rises after each add, so the loop breaks right after the third item is
				// added.
				count++;
				if(count >= MAX_REC_CHANNEL)
					break;
			}
			return _list;
		}
		return null;
	}
	
	/**
	 * Same layout as creatCombineList, but the header carries the game's name, id, background and
	 * icon.
	 */
	public static ArrayList<RecChannelSimpleInfo> creatList(TRecommGamePindao nfo){
		if(nfo != null && nfo.pindao_list!= null && nfo.pindao_list.size() > 0){
			ArrayList<RecChannelSimpleInfo> _list = new ArrayList<RecChannelSimpleInfo>(0);
			RecChannelSimpleInfo g = new RecChannelSimpleInfo();
			g.name = nfo.game_name;
			g.recType = RecChannelSimpleInfo.REC_CHANNEL_HEAD_TITLE;
			g.num = nfo.pindao_num+DEFAULT_STRING;
			g.gameid = nfo.game_id;
			g.background = nfo.background;
			g.icon = nfo.game_icon;
			_list.add(g);
			int count = 0;
			for(TRecommPindaoInfo p :  nfo.pindao_list){
				RecChannelSimpleInfo n = new RecChannelSimpleInfo();
				n.recType = RecChannelSimpleInfo.REC_CHANNEL_ITEM;
				n.pindao = p;
				_list.add(n);
				count++;
				if(count >= MAX_REC_CHANNEL )
					break;
			}
			return _list;
		}
		return null;
	}

	/**
	 * The header here never sets recType, so it keeps REC_CHANNEL_ITEM and is not counted by
	 * getGameNum or getSizeByCount. It is the only header that fills gamedesc.
	 */
	public static ArrayList<RecChannelSimpleInfo> creatNewGameList(TRecommGamePindao nfo){
		if(nfo != null && nfo.pindao_list!= null && nfo.pindao_list.size() > 0){
			ArrayList<RecChannelSimpleInfo> _list = new ArrayList<RecChannelSimpleInfo>(0);
			RecChannelSimpleInfo g = new RecChannelSimpleInfo();
			g.name = nfo.game_name;
			g.num = nfo.pindao_num + DEFAULT_STRING;
			g.gameid = nfo.game_id;
			g.background = nfo.background;
			g.icon = nfo.game_icon;
			g.gamedesc = nfo.game_desc;
			_list.add(g);
			int count = 0;
			for(TRecommPindaoInfo p :  nfo.pindao_list){
				RecChannelSimpleInfo n = new RecChannelSimpleInfo();
				n.recType = RecChannelSimpleInfo.REC_CHANNEL_ITEM;
				n.pindao = p;
				_list.add(n);
				count++;
				if(count >= MAX_REC_CHANNEL )
					break;
			}
			return _list;
		}
		return null;
	}
	
	/**
	 * Counts header rows, one per list from creatCombineList or creatList; a null list gives 0.
	 */
	public static int getGameNum(List<RecChannelSimpleInfo> list){
		int count = 0;
		if(list != null){
			for(RecChannelSimpleInfo channel:list){
				if(channel.recType == RecChannelSimpleInfo.REC_CHANNEL_HEAD_TITLE)
					count ++;
			}
		}
		return count;
	}
	
	public static int getSizeByCount(List<RecChannelSimpleInfo> list, int gamecount){
		int size = 0;
		int count = gamecount;
		if(list != null){
			for(RecChannelSimpleInfo channel:list){
				if(channel.recType == RecChannelSimpleInfo.REC_CHANNEL_HEAD_TITLE){
					if(count == 0){
						break;
					}
					count --;
				}
				size++;
			}
		}
		return size;
	}
}

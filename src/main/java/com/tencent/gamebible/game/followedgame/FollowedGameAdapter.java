/*
 * Renders each followed game as a list row with game info, up to three hot tags and up to five hot
 * picture-text cells. getView reuses a row's ViewHodler through the view tag, then runs three bind
 * steps, one for each part of the TFollowGameInfo item. Each step puts the data a click needs on
 * the clicked view's tag: a Long game id, a tag object or a pictext object. It also attaches one
 * of the adapter's shared listeners, so a listener learns which item was clicked from the view it
 * receives.
 */
package com.tencent.gamebible.game.followedgame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;
import com.tencent.gamebible.jce.GameProto.TFollowGameInfo;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TTagBriefInfo;
import com.tencent.gamebible.text.RichCellTextView;

import java.util.ArrayList;

import unnamed.AsyncListAdapter;

public class FollowedGameAdapter extends AsyncListAdapter<TFollowGameInfo>
{
	/**
	 * Taken from the parent when a row is first inflated. bindGameInfo later uses it to convert
	 * the 4 dp icon corner radius to pixels.
	 */
	private Context context;
	private View.OnClickListener gameAreaListener;
	private View.OnClickListener followListener;
	private View.OnClickListener tagListener;
	private View.OnClickListener pictextListener;
	
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHodler viewHodler = null;
		// A new row is inflated and its holder stored as the tag, while a recycled row returns
		// that holder. Each bind step must therefore reset whatever the row showed for an earlier
		// item.
		if(convertView == null)
		{
			context = parent.getContext();
			convertView = View.inflate(context, R.layout.e5, null);
			viewHodler = new ViewHodler(convertView);
			convertView.setTag(viewHodler);
		}else{
			viewHodler = (ViewHodler)convertView.getTag();
		}
		TFollowGameInfo followGameInfo = getItem(position);
		if(followGameInfo != null)
		{
			bindGameInfo(followGameInfo.stGameSimpleInfo, viewHodler);
			bindTags(followGameInfo.popTagInfoList, viewHodler);
			bindPictexts(followGameInfo.hotPictextList, viewHodler);
		}
		return convertView;
	}


	public static class ViewHodler{
		@Bind(R.id.s8)public RelativeLayout mGameArea;//游戏简单信息
		@Bind(R.id.et)public GameBibleAsyncImageView mGameIcon;//游戏图标
		@Bind(R.id.eu)public TextView mGameName;//游戏名称
		@Bind(R.id.s9)public TextView mUpdateTxt;//游戏动态
		@Bind(R.id.sk)public TextView mFollowedGame;//关注游戏按钮
		@Bind(R.id.s_)public TextView mHotTopicTxt;// 热门话题标题
		
		@Bind(R.id.se)public TextView mTodaytopic;//今日话题
		
		
		@Bind(R.id.hp)public View mLine1;//分割线
		@Bind(R.id.sd)public View mLine2;
		/**
		 * Sized to match the loop limits in bindPictexts (5) and bindTags (3). Changing one
		 * without the other would overrun the array or leave slots that are never shown.
		 */
		public RelativeLayout cellLayouts[];
		public TextView tagViews[];
		public ViewHodler(View root)
		{
			ButterKnife.bind(this, root);
			cellLayouts = new RelativeLayout[5];
			cellLayouts[0] = (RelativeLayout) root.findViewById(R.id.sf);
			cellLayouts[1] = (RelativeLayout) root.findViewById(R.id.sg);
			cellLayouts[2] = (RelativeLayout) root.findViewById(R.id.sh);
			cellLayouts[3] = (RelativeLayout) root.findViewById(R.id.si);
			cellLayouts[4] = (RelativeLayout) root.findViewById(R.id.sj);
			
			tagViews = new TextView[3];
			tagViews[0] = (TextView) root.findViewById(R.id.sa);
			tagViews[1] = (TextView) root.findViewById(R.id.sb);
			tagViews[2] = (TextView) root.findViewById(R.id.sc);
		}
	}
	
	private void bindGameInfo(TGameSimpleInfo gameSimpleInfo,ViewHodler viewHodler){
		if(gameSimpleInfo == null || viewHodler == null)
		{
			return;
		}
		viewHodler.mGameIcon.setPressedStateOverlay(null);
		viewHodler.mGameIcon.setRoundingConfig(RoundingConfig.fromCornerRadius(DisplayUtils.dpToPx(4.0F, 
		        this.context)));
		viewHodler.mGameIcon.setAsyncImage(gameSimpleInfo.icon);
		viewHodler.mGameName.setText(gameSimpleInfo.gameName);
		// A game not yet followed gets an enabled button with the follow listener, and a followed
		// game gets the disabled state and the other label.
		if(!gameSimpleInfo.isFollowed)
		{
			viewHodler.mFollowedGame.setEnabled(true);
			viewHodler.mFollowedGame.setText(R.string.ef);
			viewHodler.mFollowedGame.setOnClickListener(followListener);
		}else
		{
			viewHodler.mFollowedGame.setEnabled(false);
			viewHodler.mFollowedGame.setText(R.string.ei);
		}
		viewHodler.mUpdateTxt.setText(gameSimpleInfo.showWords);
		
		// The game id is boxed as a Long on both the game area and the follow button, so a
		// listener on either can read it with getTag.
		viewHodler.mGameArea.setTag(Long.valueOf(gameSimpleInfo.gameId));
		viewHodler.mGameArea.setOnClickListener(gameAreaListener);
		
		viewHodler.mFollowedGame.setTag(Long.valueOf(gameSimpleInfo.gameId));
	}
	
	private void bindTags(ArrayList<TTagBriefInfo> tagList, ViewHodler viewHodler) {
		if(tagList == null || viewHodler == null)
		{
			return;
		}
		// An empty list hides the first divider and the hot topic title. A null list returns
		// earlier and leaves both as the recycled row had them.
		if(tagList.size() == 0)
		{
			viewHodler.mLine1.setVisibility(View.GONE);
			viewHodler.mHotTopicTxt.setVisibility(View.GONE);
		}else{
			viewHodler.mLine1.setVisibility(View.VISIBLE);
			viewHodler.mHotTopicTxt.setVisibility(View.VISIBLE);
		}
		int i = 0;
		// Fills at most three slots. With two tags, slots 0 and 1 get text such as #name# plus the
		// tag object, and i ends at 2, so the next loop hides slot 2.
		for (int len=3; i<len&&i < tagList.size(); i++) {
			TTagBriefInfo info = tagList.get(i);
			viewHodler.tagViews[i].setText("#" + info.tagName + "#");
			viewHodler.tagViews[i].setTag(info);
			viewHodler.tagViews[i].setOnClickListener(tagListener);
			viewHodler.tagViews[i].setVisibility(View.VISIBLE);
		}
		for (int len2 = 3; i < len2; i++) {
			viewHodler.tagViews[i].setVisibility(View.GONE);
		}
	}
	private void bindPictexts(ArrayList<TPictextBaseInfo> pictextList,ViewHodler viewHodler){
		if(pictextList == null || viewHodler == null)
		{
			return;
		}
		if(pictextList.size() == 0)
		{
			viewHodler.mLine2.setVisibility(View.GONE);
			viewHodler.mTodaytopic.setVisibility(View.GONE);
		}else{
			viewHodler.mLine2.setVisibility(View.VISIBLE);
			viewHodler.mTodaytopic.setVisibility(View.VISIBLE);
		}
		int i = 0;
		// Fills at most five cells. Each cell's text goes into its RichCellTextView, and the
		// picture url is chosen by type: 0 takes the first picture, 1 the outer link picture and 2
		// the video picture, and any other type leaves url null.
		for (int len=5; i<len&&i < pictextList.size(); i++) {
			TPictextBaseInfo pictextInfo = pictextList.get(i);
			RichCellTextView cellTextView = (RichCellTextView) viewHodler.cellLayouts[i].findViewById(R.id.t4);
			cellTextView.setRichText(pictextInfo.text);
			String url = null;
			switch (pictextInfo.type) {
			case 0:
				// 普通贴
				if (pictextInfo.pic_list != null
						&& pictextInfo.pic_list.size() > 0) {
					url = pictextInfo.pic_list.get(0).url;
				}
				break;

			case 1:
				// 外链
				if (pictextInfo.outerlink_brief != null) {
					url = pictextInfo.outerlink_brief.show_pic.url;
				}
				break;

			case 2:
				// 视频
				if (pictextInfo.video_info != null) {
					url = pictextInfo.video_info.video_pic.url;
				}
				break;

			}
			viewHodler.cellLayouts[i].setTag(pictextInfo);
			viewHodler.cellLayouts[i].setVisibility(View.VISIBLE);
			((GameBibleAsyncImageView)viewHodler.cellLayouts[i].findViewById(R.id.t3)).setAsyncImage(url);
			((GameBibleAsyncImageView)viewHodler.cellLayouts[i].findViewById(R.id.t3)).setPressedStateOverlay(null);
			viewHodler.cellLayouts[i].setOnClickListener(pictextListener);
		}
		// Continues from the count filled above, so three pictexts leave cells 3 and 4 hidden.
		for (int len2 = 5; i < len2; i++) {
			// 隐藏空出来的位置
			viewHodler.cellLayouts[i].setVisibility(View.GONE);
		}
	}
}

/*
 * Shows a player's medals two to a row: the row count is half the item count rounded up, and row p
 * draws items 2p and 2p+1 into the left and right cells of one recycled layout. Each cell is
 * filled by the matching bind method, which sets image, description, name and time, then picks the
 * wear button's look and clickability, and finally applies the locked state, which overrides the
 * button. A clickable button gets a new side-specific listener that keeps this adapter, the medal
 * and report properties, so a later wear reply can update the items and redraw.
 */
package com.tencent.gamebible.medal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TPlayerMedalInfo;
import com.tencent.gamebible.login.LoginManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

public class MedalListAdapter extends AsyncListAdapter<TPlayerMedalInfo> {

	private WeakReference<NamedItem> listenerRef;
	/**
	 * Owner of the shown medals; a wear button is clickable only when this equals the logged-in
	 * user and the medal is neither worn nor locked.
	 */
	private long userId;

	/**
	 * Held weakly; used to inflate rows and to read colour resources.
	 */
	private WeakReference<Context> contextRef;

	public MedalListAdapter(Context context,long userId,NamedItem listener) {
		this.contextRef = new WeakReference<Context>(context);
		this.listenerRef = new WeakReference<NamedItem>(listener);
		this.userId=userId;
	}

	/**
	 * Counts rows, not medals: 4 items give 2 rows, 5 give 5/2+1 = 3, and a null or empty list
	 * gives 0.
	 */
	@Override
	public int getCount() {
		int count = 0;
		List<TPlayerMedalInfo> list = getItems();
		if (list != null && list.size() > 0) {
			int mSize = list.size();
			count = mSize % 2 == 0 ? mSize / 2 : mSize / 2 + 1;
			
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Row 2 starts at item 4; with 5 items its right item would be index 5, which is past the
		// end.
		TPlayerMedalInfo leftMeidal = getItem(position * 2);
		int mSize = getItems().size();
		// A recycled view is reused only when it carries a holder tag; otherwise the layout is
		// inflated and a new holder is attached.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.kv, null);
			convertView.setTag(new MedalViewHolder(convertView));
		}
		MedalViewHolder holder = (MedalViewHolder) convertView.getTag();
		if (holder != null) {
			if (leftMeidal != null) {
				bindLeftMedal(holder, leftMeidal);
				// The right item exists when (position + 1) * 2 <= size: with 5 items row 1 passes
				// (4 <= 5) and row 2 fails (6 > 5), so the last row hides its right cell with
				// INVISIBLE, which keeps its space.
				if ((position + 1) * 2 <= mSize) {
					TPlayerMedalInfo rightMeidal = getItem(position * 2 + 1);
					holder.rightContainer.setVisibility(View.VISIBLE);
					bindRightMedal(holder, rightMeidal);
				}else{
					holder.rightContainer.setVisibility(View.INVISIBLE);
				}
			}
		}
		return convertView;
	}

	/**
	 * Holds the views of both cells of a row, bound by Butter Knife from the ids in the
	 * annotations.
	 */
	public static class MedalViewHolder {

		@Bind(R.id.a72)
		public RelativeLayout leftContainer;
		@Bind(R.id.a7_)
		public RelativeLayout rightContainer;
		@Bind(R.id.a74)
		public GameBibleAsyncImageView leftMedalImg;
		@Bind(R.id.a7b)
		public GameBibleAsyncImageView rightMedalImg;

		@Bind(R.id.a76)
		public TextView leftMedalState;
		@Bind(R.id.a7d)
		public TextView rightMedalState;

		@Bind(R.id.a78)
		public TextView leftMedalContent;
		@Bind(R.id.a7f)
		public TextView rightMedalContent;

		@Bind(R.id.a77)
		public TextView leftTimeText;
		@Bind(R.id.a7e)
		public TextView rightTimeText;

		@Bind(R.id.a79)
		public Button leftMedalAdornBtn;
		@Bind(R.id.a7g)
		public Button rightMedalAdornBtn;

		@Bind(R.id.a75)
		public ImageView leftLockImg;
		@Bind(R.id.a7c)
		public ImageView rightLockImg;

		/**
		 * Name-text colours as inflated, saved to restore unlocked medals after a reused row
		 * showed a locked one.
		 */
		public final ColorStateList leftStateColors;
		public final ColorStateList rightStateColors;

		public MedalViewHolder(View v) {
			ButterKnife.bind(this, v);
			// Read after bind, since the views are null until then.
			leftStateColors = leftMedalState.getTextColors();
			rightStateColors = rightMedalState.getTextColors();
		}
	}

	/**
	 * The properties carry the logged-in user id and this medal's id; they are built on every bind
	 * and only used if the wear listener is attached and clicked.
	 */
	private void bindLeftMedal(MedalViewHolder holder, TPlayerMedalInfo leftMeidal) {
	    Properties report_properties = AccessReportManager.PropertiesBuilder.create()
	        .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
	        .addInt("medal_id", leftMeidal.id)
	        .build();
	    
		// 奖章图片
		if (!TextUtils.isEmpty(leftMeidal.icon)) {
			holder.leftMedalImg.setAsyncImageUrl(leftMeidal.icon);
		} else {
			holder.leftMedalImg.setAsyncImageUrl(null);
		}
		// 奖章描述
		if (!TextUtils.isEmpty(leftMeidal.desc)) {
			holder.leftMedalContent.setVisibility(View.VISIBLE);
			holder.leftMedalContent.setText(leftMeidal.desc);
		} else {
			// INVISIBLE rather than GONE keeps the text's space in the cell.
			holder.leftMedalContent.setVisibility(View.INVISIBLE);
		}
		// 奖章名称
		if (!TextUtils.isEmpty(leftMeidal.name)) {
			holder.leftMedalState.setVisibility(View.VISIBLE);
			holder.leftMedalState.setText(leftMeidal.name);
		} else {
			holder.leftMedalState.setVisibility(View.INVISIBLE);
		}

		if (!TextUtils.isEmpty(leftMeidal.gotTime)) {
			holder.leftTimeText.setVisibility(View.VISIBLE);
			holder.leftTimeText.setText(leftMeidal.gotTime);
		} else {
			holder.leftTimeText.setVisibility(View.INVISIBLE);
		}

		// 佩戴按钮
		if (leftMeidal.isAdorn) {
			holder.leftMedalAdornBtn.setText("佩戴中");
			holder.leftMedalAdornBtn.setBackgroundResource(R.drawable.dg);
			holder.leftMedalAdornBtn.setTextColor(contextRef.get().getResources()
					.getColor(R.color.a));
			holder.leftMedalAdornBtn.setClickable(false);
		} else {
			if(userId==LoginManager.getInstance().getCurrentUserId()){ 
				holder.leftMedalAdornBtn.setText("佩戴");
				holder.leftMedalAdornBtn.setBackgroundResource(R.drawable.dh);
				holder.leftMedalAdornBtn.setTextColor(contextRef.get().getResources().getColor(R.color.b));
				holder.leftMedalAdornBtn.setClickable(true);
				// A new listener on each bind replaces the one left on a reused button, so clicks
				// act on this medal.
				holder.leftMedalAdornBtn.setOnClickListener(new LeftAdornListener(this, leftMeidal, report_properties));
			}else{ //显示别人勋章
				holder.leftLockImg.setVisibility(View.VISIBLE);
				holder.leftMedalAdornBtn.setTextColor(contextRef.get().getResources().getColor(R.color.k));
				holder.leftMedalAdornBtn.setBackgroundResource(R.drawable.dg);
				holder.leftMedalAdornBtn.setText("未佩戴");
				holder.leftMedalAdornBtn.setClickable(false);
			}
			
		}
		// 是否锁定
		if (leftMeidal.level == -1) {
			holder.leftLockImg.setVisibility(View.VISIBLE);
			holder.leftMedalState.setTextColor(contextRef.get().getResources()
					.getColor(R.color.k));
			holder.leftMedalAdornBtn.setTextColor(contextRef.get().getResources()
					.getColor(R.color.k));
			holder.leftMedalAdornBtn.setBackgroundResource(R.drawable.dg);
			holder.leftMedalAdornBtn.setText("未获得");
			holder.leftMedalAdornBtn.setClickable(false);
		} else {
			holder.leftLockImg.setVisibility(View.INVISIBLE);
			// The saved default is restored because a reused row may still carry colour k from a
			// locked medal; the button needs no reset, as every branch above sets its colours.
			holder.leftMedalState.setTextColor(holder.leftStateColors);
		}
	}

	/**
	 * Same steps as bindLeftMedal on the right-cell views, attaching a RightAdornListener instead.
	 */
	private void bindRightMedal(MedalViewHolder holder, TPlayerMedalInfo rightMeidal) {
        Properties report_properties = AccessReportManager.PropertiesBuilder.create()
            .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
            .addInt("medal_id", rightMeidal.id)
            .build();
		// 奖章图片
		if (!TextUtils.isEmpty(rightMeidal.icon)) {
			holder.rightMedalImg.setAsyncImageUrl(rightMeidal.icon);
		} else {
			holder.rightMedalImg.setAsyncImageUrl(null);
		}
		// 奖章描述
		if (!TextUtils.isEmpty(rightMeidal.desc)) {
			holder.rightMedalContent.setVisibility(View.VISIBLE);
			holder.rightMedalContent.setText(rightMeidal.desc);
		} else {
			holder.rightMedalContent.setVisibility(View.INVISIBLE);
		}
		// 奖章名称
		if (!TextUtils.isEmpty(rightMeidal.name)) {
			holder.rightMedalState.setVisibility(View.VISIBLE);
			holder.rightMedalState.setText(rightMeidal.name);
		} else {
			holder.rightMedalState.setVisibility(View.INVISIBLE);
		}

		if (!TextUtils.isEmpty(rightMeidal.gotTime)) {
			holder.rightTimeText.setVisibility(View.VISIBLE);
			holder.rightTimeText.setText(rightMeidal.gotTime);
		} else {
			holder.rightTimeText.setVisibility(View.INVISIBLE);
		}
		// 佩戴按钮
		if (rightMeidal.isAdorn) {
			holder.rightMedalAdornBtn.setText("佩戴中");
			holder.rightMedalAdornBtn.setBackgroundResource(R.drawable.dg);
			holder.rightMedalAdornBtn.setTextColor(contextRef.get().getResources()
					.getColor(R.color.a));
			holder.rightMedalAdornBtn.setClickable(false);
		} else {
			if(userId==LoginManager.getInstance().getCurrentUserId()){ 
				holder.rightMedalAdornBtn.setText("佩戴");
				holder.rightMedalAdornBtn.setBackgroundResource(R.drawable.dh);
				holder.rightMedalAdornBtn.setTextColor(contextRef.get().getResources().getColor(R.color.b));
				holder.rightMedalAdornBtn.setClickable(true);
				holder.rightMedalAdornBtn.setOnClickListener(new RightAdornListener(this, rightMeidal, report_properties));
			}else{ //显示别人勋章
				holder.rightMedalAdornBtn.setTextColor(contextRef.get().getResources().getColor(R.color.k));
				holder.rightMedalAdornBtn.setBackgroundResource(R.drawable.dg);
				holder.rightMedalAdornBtn.setText("未佩戴");
				holder.rightMedalAdornBtn.setClickable(false);
			}
		}

		// 是否锁定
		if (rightMeidal.level == -1) {
			holder.rightLockImg.setVisibility(View.VISIBLE);
			holder.rightMedalState.setTextColor(contextRef.get().getResources()
					.getColor(R.color.k));
			holder.rightMedalAdornBtn.setTextColor(contextRef.get().getResources()
					.getColor(R.color.k));
			holder.rightMedalAdornBtn.setBackgroundResource(R.drawable.dg);
			holder.rightMedalAdornBtn.setText("未获得");
			holder.rightMedalAdornBtn.setClickable(false);
		} else {
			holder.rightLockImg.setVisibility(View.INVISIBLE);
			holder.rightMedalState.setTextColor(holder.rightStateColors);
		}
	}
}

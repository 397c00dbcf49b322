/*
 * Shows the text details of one game: its description, update time, sCpName, version, category
 * chips, and a horizontal strip of pictures. onCreateView inflates the layout, binds the views and
 * reads a TGameAllInfo from the arguments. initViews then sets pixel sizes and the picture adapter
 * and calls bindGameInfo, which fills every view from that game. The description starts capped at
 * three lines. When GameDetailTextView calls onMaxLineNumChange, a more icon appears, and tapping
 * it or the text lifts the cap.
 */
package com.tencent.gamebible.game.gamedetail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.flowlayout.FlowLayout;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameProto.TCategoryInfo;
import com.tencent.gamebible.jce.GameProto.TGameAllInfo;
import com.tencent.gamebible.jce.GameProto.TPicInfo;

import java.util.ArrayList;

public class GameDocFragment extends BaseFragment implements GameDetailTextView.OnMaxLineNumChangeListener {
	
	/**
	 * These fields are filled by the generated binder, so they cannot be private.
	 */
	@Bind(R.id.q2)FriendlyRecyclerView mPicContainor;
	@Bind(R.id.q3)GameDetailTextView mGameBfief;
	@Bind(R.id.q6)TextView mGameUpdateTime;
	@Bind(R.id.q7)TextView mGameCp;
	@Bind(R.id.q5)TextView mGameVerInfo;
	@Bind(R.id.q9)FlowLayout mGameCategroy;
	@Bind(R.id.q4)ImageView mMoreText;
	@Bind(R.id.q8)TextView mTxtGameCategroy;

	/**
	 * Right margin in pixels between category chips, read from a dimension resource in initViews.
	 */
	int categoryMargin = 0;
	private boolean viewCreated = false;
	private TGameAllInfo gameInfo = null;
	/**
	 * URLs of the pictures added to the adapter. The list is cleared on each bindGameInfo call, so
	 * it always matches the adapter's items.
	 */
	ArrayList<String> picUrls = new ArrayList<String>();

	/**
	 * Pixel sizes converted from dp in initViews. They stay 0 until then.
	 */
	int defaultPicWidth = 0;
	int thumbWidth = 0;
	int shortPicHeight = 0;
	int tallPicHeight = 0;

	private BaseRecyclerAdapter adapter;

	/**
	 * Each category chip gets this listener, with its TCategoryInfo set as the view tag.
	 */
	private View.OnClickListener categoryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		}
	};
	
	/**
	 * Lifts the three-line cap so that the whole description shows.
	 */
	private View.OnClickListener moreClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			mGameBfief.setMaxLines(Integer.MAX_VALUE);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LayoutInflater mInflater = LayoutInflater.from(getActivity());
		// Inflating with a null root means the layout's root is returned without layout params
		// from a parent.
		View mLayout = mInflater.inflate(R.layout.dm, null);
		// Binding has to come before initViews, because initViews and bindGameInfo use the bound
		// fields.
		ButterKnife.bind(this, mLayout);
		// The game comes in the arguments, under GameDocActivity's extra key.
		if (getArguments() != null) {
			// Without arguments, gameInfo stays null and bindGameInfo leaves the views as
			// inflated.
			gameInfo = (TGameAllInfo) getArguments().getSerializable("GAME_INFO_KEY");
		}
		initViews();
		viewCreated = true;
		return mLayout;
	}

	private void initViews() {
		// getDimension already returns pixels; the cast drops the fraction.
		categoryMargin = (int)getResources().getDimension(R.dimen.a0);

		defaultPicWidth = DisplayUtils.dpToPx(250.0f, getActivity());
		thumbWidth = DisplayUtils.dpToPx(140.0f, getActivity());
		shortPicHeight = DisplayUtils.dpToPx(130.0f, getActivity());
		tallPicHeight = DisplayUtils.dpToPx(195.0f, getActivity());

		adapter = new BaseRecyclerAdapter(getActivity()){
			@Override
			public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {		
				// Each picture cell is inflated from R.layout.ae, and its root must be a
				// GameBibleAsyncImageView for PicViewHolder's cast.
				return new PicViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.ae, null));
			}
		};

		// A horizontal, non-reversed list makes the pictures scroll sideways.
		mPicContainor.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		mPicContainor.setAdapter(adapter);
		mPicContainor.setOnItemClickListenner(new FriendlyRecyclerView.OnItemClickListener() {

			@Override
			public void onItemClick(FriendlyRecyclerView parent, View view, RecyclerView.ViewHolder holder, int position) {
			}

		});
		// Starting height of 390 px. bindGameInfo replaces it when the game has a picture list.
		mPicContainor.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				390
				));
		adapter.notifyDataSetChanged();
		// Caps the description at three lines. The listener reports when the text exceeds that
		// cap.
		mGameBfief.setLineNum(3);
		mGameBfief.setOnMaxLineNumChangeListener(this);
		bindGameInfo(gameInfo);
	}

	private void bindGameInfo(TGameAllInfo info) {
		if(info != null) {
			// Clearing the adapter, the URL list and the chips first keeps repeated binds from
			// adding duplicates.
			adapter.clear();
			picUrls.clear();
			mGameCategroy.removeAllViews();

			if (info.stGameBaseInfo != null) {
				ArrayList<TPicInfo> vecGamePicUrl = info.stGameBaseInfo.vecGamePicUrl;
				// A null or empty description shows the string ec. Otherwise the description is
				// parsed as HTML.
				if (TextUtils.isEmpty(info.stGameBaseInfo.sGameDesc)) {
					mGameBfief.setText(R.string.ec);
				} else {
					mGameBfief.setText(Html.fromHtml(info.stGameBaseInfo.sGameDesc));
				}
				mGameUpdateTime.setText(info.stGameBaseInfo.sUpdateTime);
				mGameCp.setText(info.stGameBaseInfo.sCpName);
				// the last matching picture's orientation decides the container height
				boolean isTall = true;
				// isTall starts as true, so a list with no type-2 pictures gets the tall height.
				// Example: for pictures of 720x1280 and then 1280x720, the last one wins, isTall
				// becomes false, and the strip is 130dp high.
				if (vecGamePicUrl != null) {
					for (TPicInfo item : vecGamePicUrl) {
						// Only pictures with ePicType 2 go into the strip and the URL list.
						if(item.ePicType == 2) {
							adapter.add(item);
							picUrls.add(item.sPicUrl);
							// A square picture counts as tall, because height equal to width
							// passes the >= test.
							isTall = item.iPicHeight >= item.iPicWidth ? true : false;
						}
					}

					LinearLayout.LayoutParams layoutParams = null;
					if (isTall) {
						layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								tallPicHeight
								);
					} else {
						layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								shortPicHeight
								);
					}
					// Sets the strip to 195dp for tall pictures or 130dp for wide ones.
					mPicContainor.setLayoutParams(layoutParams);
				}
			}
			// Runs even when stGameBaseInfo is null, so an adapter that was just cleared still
			// refreshes.
			adapter.notifyDataSetChanged();

			// When stGameYunYingInfo is null, the category label and layout keep whatever
			// visibility they had before.
			if(info.stGameYunYingInfo != null) {
				if(info.stGameYunYingInfo.vecGameCategory !=null && info.stGameYunYingInfo.vecGameCategory.size() > 0) {
					mTxtGameCategroy.setVisibility(View.VISIBLE);
					mGameCategroy.setVisibility(View.VISIBLE);
					for (TCategoryInfo item : info.stGameYunYingInfo.vecGameCategory) {
						Activity activity = getActivity();
						// Skips the chip when the fragment is detached, because there is no
						// Activity to build it with.
						if (activity == null) continue;
						TextView mCategortyItem = new TextView(activity);
						// The size is given in pixels, because getDimension has already converted
						// it.
						mCategortyItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.a_));
						mCategortyItem.setTextColor(activity.getResources().getColor(R.color.v));
						mCategortyItem.setGravity(Gravity.CENTER);
						mCategortyItem.setHeight((int)(activity.getResources().getDimension(R.dimen.ed)));

						mCategortyItem.setText(item.sCategoryName);
						// The tag carries the category, for categoryClickListener.
						mCategortyItem.setTag(item);
						mCategortyItem.setOnClickListener(categoryClickListener);
						mCategortyItem.setBackgroundResource(R.drawable.v3);
						ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT
								);
						layoutParams.rightMargin = categoryMargin;
						mGameCategroy.addView(mCategortyItem, layoutParams);
					}
				}else {
					mTxtGameCategroy.setVisibility(View.GONE);
					mGameCategroy.setVisibility(View.GONE);
				}
			}
			// The version text changes only when APK info is present; otherwise the previous text
			// stays.
			if (info.stGameApkInfo != null) {
				mGameVerInfo.setText(info.stGameApkInfo.sVersion);
			}
		}
	}

	@Override
	public void onMaxLineNumChange() {
		mMoreText.setVisibility(View.VISIBLE);
		mMoreText.setOnClickListener(moreClickListener);
		mGameBfief.setOnClickListener(moreClickListener);
	}

	/**
	 * Holds one picture cell. It casts the whole item view to GameBibleAsyncImageView and
	 * center-crops it so that the image fills the cell.
	 */
	public static class PicViewHolder extends RecyclerView.ViewHolder {
		public final GameBibleAsyncImageView picView;
		public PicViewHolder(View itemView) {
			super(itemView);
			picView = (GameBibleAsyncImageView)itemView;
			picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}


}

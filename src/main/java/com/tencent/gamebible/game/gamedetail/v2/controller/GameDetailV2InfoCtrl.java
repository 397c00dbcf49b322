/*
 * Shows a game's detail info block: the description, a horizontal strip of screenshots sized by
 * orientation, and three icon-plus-label rows for Chinese support, network need and Google Play
 * need. onCreate2 inflates the layout, wraps it in a SingleViewAdapter, wires the views and the
 * screenshot list, and keeps the block out of view by passing null to setView. onDataLoaded fills
 * every view from a GameDetailDataV2 and only then shows the block through setView(stateView). The
 * screenshot list is kept in screenShots so the click listener can hand the whole list to the
 * image preview.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.component.ui.widget.recyclerView.SingleViewAdapter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RecyclerItemDelegate;
import com.tencent.gamebible.game.gamedetail.v2.GameDetailListener;
import com.tencent.gamebible.game.gamedetail.v2.data.GameDetailDataV2;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.util.ArrayList;

public class GameDetailV2InfoCtrl extends RecyclerItemDelegate implements GameDetailListener {
	
	private View rootView;
	/**
	 * Wraps rootView and is passed to setView only once data has filled the views, so an empty
	 * block is never shown.
	 */
	private SingleViewAdapter stateView;
	private TextView descText;
	private FriendlyRecyclerView screenshotList;
	private BaseRecyclerAdapter screenshotAdapter;
	private TextView chineseText;
	private TextView networkText;
	private TextView googlePlayText;
	private TextView developerText;

    /**
     * Pixel sizes read by ScreenshotAdapter at bind time: landscape items are 270x160 dp and
     * portrait items are 130x195 dp, and each item is followed by a 12 dp gap.
     */
    int landscapeWidth;
    int portraitWidth;
    int landscapeHeight;
    int portraitHeight;
    int itemSpacing;

    /**
     * Stays null until onDataLoaded runs; ScreenshotClickListener passes this list to the preview.
     */
    ArrayList<Picture> screenShots;

	@Override
	protected void onCreate2() {
		rootView = View.inflate(getActivity(), R.layout.p4, null);
		stateView = new SingleViewAdapter(rootView);
		
		bindViews(rootView);
        setView(null);//先不显示
    }
	
	private void bindViews(View rootView) {		
		descText = (TextView) rootView.findViewById(R.id.aiq);
		screenshotList = (FriendlyRecyclerView) rootView.findViewById(R.id.air);

		chineseText = (TextView) rootView.findViewById(R.id.ait);
		networkText = (TextView) rootView.findViewById(R.id.aiv);
		googlePlayText = (TextView) rootView.findViewById(R.id.aiu);
		developerText = (TextView) rootView.findViewById(R.id.ais);

        // Converted here because dpToPx needs the activity, which is available once onCreate2
        // runs.
        landscapeWidth = DisplayUtils.dpToPx(getActivity(), 270f);
        portraitWidth = DisplayUtils.dpToPx(getActivity(), 130f);
        landscapeHeight = DisplayUtils.dpToPx(getActivity(), 160f);
        portraitHeight = DisplayUtils.dpToPx(getActivity(), 195f);
        itemSpacing = DisplayUtils.dpToPx(getActivity(), 12f);

		LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		screenshotList.setLayoutManager(manager);
		screenshotAdapter = new ScreenshotAdapter(this, getActivity());
		// The header takes adapter position 0, so each screenshot's list position is one more than
		// its index in screenShots.
		View headerView = View.inflate(getActivity(), R.layout.ob, null);
		screenshotAdapter.addHeaderView(headerView);
		screenshotAdapter.setMode(0);
		screenshotList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		screenshotList.setAdapter(screenshotAdapter);
        screenshotList.setOnItemClickListenner(new ScreenshotClickListener(this));
	}

	@Override
    public void onDataLoaded(GameDetailDataV2 data) {
        // With a null result, the block stays out of view as set in onCreate2.
        if (data == null) {
            return;
        }

		descText.setText(data.desc);
		// The adapter and screenShots get the same list, so preview indices line up with the items
		// shown.
		screenshotAdapter.addAll(data.screenShotUrls);
        screenShots = data.screenShotUrls;
		
		// String concatenation prints a null developers value as the text null after the label.
		developerText.setText("开发商:" + data.developers);
		
		// Each of the three flags picks a left drawable and a text resource. Intrinsic bounds size
		// the icon without manual setBounds.
		if (data.supportChinese) {
			Drawable drawable = getActivity().getResources().getDrawable(R.drawable.a2h);
			chineseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			chineseText.setText(R.string.ud);
		} else {
			Drawable drawable = getActivity().getResources().getDrawable(R.drawable.a32);
			chineseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			chineseText.setText(R.string.vc);
		}
		
		if (data.needNetwork) {
			Drawable drawable = getActivity().getResources().getDrawable(R.drawable.zw);
			networkText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			networkText.setText(R.string.ne);
		} else {
			Drawable drawable = getActivity().getResources().getDrawable(R.drawable.a31);
			networkText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			networkText.setText(R.string.vb);
		}
		
		if (data.needGooglePlay) {
			Drawable drawable = getActivity().getResources().getDrawable(R.drawable.zv);
			googlePlayText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			googlePlayText.setText(R.string.nd);
		} else {
			Drawable drawable = getActivity().getResources().getDrawable(R.drawable.a30);
			googlePlayText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			googlePlayText.setText(R.string.va);
		}

        // This runs only after all views are filled, which is why the block appears with complete
        // content.
        setView(stateView);
	}

    /**
     * Errors change nothing, so if no data arrived earlier the block stays out of view.
     */
    @Override
    public void onError(int requestCode, String errorMsg) {
    }

    /**
     * The item view is itself the image view, so binding only needs to set its size and load the
     * image.
     */
    public static class ScreenshotViewHolder extends RecyclerView.ViewHolder {
        public final GameBibleAsyncImageView image;
        public ScreenshotViewHolder(GameBibleAsyncImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }

}

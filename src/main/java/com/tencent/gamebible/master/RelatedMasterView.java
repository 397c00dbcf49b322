/*
 * Strip of up to four talent avatars under a title; clicking it opens TalentListViewController by
 * game or by tag. setTalentInfos converts TalentUserInfo items to TalentUserInfo2 and trims them
 * by relatedId. setMasterInfos then places them in the last slots of the four MasterView slots.
 * The view stays GONE until a non-empty list arrives. A relatedId set before setTalentInfos
 * changes both the conversion and the click target.
 */
package com.tencent.gamebible.master;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.jce.GameProto.TalentUserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.TalentUserInfo2;

public class RelatedMasterView extends RelativeLayout implements View.OnClickListener{

	@Bind(R.id.ajd)
	TextView mTitleName;
	
	@Bind(R.id.ajf)
	TextView mGoMore;
	
	@Bind(R.id.f5)
	RelativeLayout mContaioner;
	
	/**
	 * Four slots in array order. They are filled from the end, so with n items the first 4 - n
	 * slots are hidden.
	 */
	private MasterView[] masterViews;
	
	/**
	 * 0 means no game: conversion skips trimming, and a click opens the list by relatedTag
	 * instead.
	 */
	private long relatedId = 0;
	private int relatedTag = 0;
	
	public RelatedMasterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public RelatedMasterView(Context context) {
		this(context, null, 0);
	}
	
	public RelatedMasterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	private void initView(Context context) {
		inflate(context, R.layout.pn, this);
		ButterKnife.bind(this);
		
		masterViews = new MasterView[4];
		masterViews[0] = (MasterView) findViewById(R.id.aji);
		masterViews[1] = (MasterView) findViewById(R.id.ajh);
		masterViews[2] = (MasterView) findViewById(R.id.ajg);
		masterViews[3] = (MasterView) findViewById(R.id.aje);
		
		mContaioner.setOnClickListener(this);
		// Stays hidden until setMasterInfos receives a non-empty list.
		setVisibility(GONE);
	}
	
	public void setMasterInfos(List<TalentUserInfo2> infos) {
		if (infos == null || infos.size() == 0) {
			setVisibility(GONE);
		} else {
			int size = infos.size();
			// size must not exceed 4; convertToMasterInfos keeps at most four items. Example: size
			// 2 hides slots 0 and 1, and the next loop fills slots 2 and 3, so every slot is set
			// on each call.
			for (int i = 0; i < 4 - size; i++) {
				masterViews[i].setVisibility(View.GONE);
			}
			
			for (int j = 0; j < size; j++) {
				TalentUserInfo2 userInfo = infos.get(j);
				// Item j goes to slot 4 - size + j; for example, size 3 puts items 0, 1 and 2 into
				// slots 1, 2 and 3.
				masterViews[4 - size + j].setMasterType(userInfo.talentType);
				masterViews[4 - size + j].getMasterFace().loadAvatar(userInfo.face);
				masterViews[4 - size + j].setVisibility(View.VISIBLE);
			}
			
			setVisibility(VISIBLE);
		}
		
	}
	
	public void setTalentInfos(List<TalentUserInfo> infos) {
		setMasterInfos(convertToMasterInfos(infos));
	}
	
	/**
	 * Copies at most the first four items. A null or empty input returns null, which
	 * setMasterInfos turns into GONE.
	 */
	private List<TalentUserInfo2> convertToMasterInfos(List<TalentUserInfo> infos) {
		List<TalentUserInfo2> result = null;
		
		if (infos != null && infos.size() > 0) {
			result = new ArrayList<TalentUserInfo2>();
			for (int i = 0; i < 4 && i < infos.size(); i++) {
				TalentUserInfo talentUserInfo = infos.get(i);
				result.add(new TalentUserInfo2(talentUserInfo));
			}
			
			//去除忽略项
			if (relatedId != 0) {
				// With a relatedId, a leading talent type 1 entry is dropped first and a fourth
				// entry second. Types [1,2,2,2] become [2,2,2], and [2,2,2,2] also become [2,2,2].
				// A single type 1 item leaves an empty list, which hides the view.
				if (result.get(0).talentType == 1) {
					result.remove(0);
				}
				
				if (result.size() == 4) {
					result.remove(3);
				}
			}
		}
		return result;
	}
	
	public void setTips(String tips) {
		mTitleName.setText(tips);
	}
	
	public void setRelatedId(long id) {
		relatedId = id;
	}
	
	/**
	 * This int overload sets relatedTag, which onClick uses when relatedId is 0.
	 */
	public void setRelatedId(int tag) {
		relatedTag = tag;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.f5: {
				if (relatedId != 0) {
					TalentListViewController.startByGame(getContext(), relatedId);
				} else {
					TalentListViewController.startByTag(getContext(), relatedTag);
				}
				// Reports a custom event only when the context is an ActionBarActivity, using that
				// activity's page name.
				if (getContext() instanceof ActionBarActivity) {
					String currentPage = ((ActionBarActivity) (getContext())).getPageName();
					AccessReportManager.getBeaconReporter().reportCustomEventProps(currentPage, "image_talent", null);
	        	}
				break;
			}
		}
	}
	
}

/*
 * Hosts the decal board used while editing stickers: a paging strip of panels with a tab bar and a
 * dot indicator, whose picks become sticker views on the hosting StickerActivity. Construction
 * inflates the layout, wires the pager, starts a background load and requests package pages.
 * Loaded package lists reach the UI only through showPackages, which posts an UpdateBoardTask to
 * the UI thread. The board listens on the "decals" event source and re-reads packages on event 1.
 * release marks the board finished, so onEvent ignores later events, and frees the loaders, the
 * panels and the shared managers.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewPager;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.redeem.decalredeem.DecalsRedeemActivity;
import com.tencent.gamebible.sticker.StickerActivity;
import com.tencent.gamebible.sticker.decals.adapter.DecalPagerAdapter;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;
import com.tencent.gamebible.sticker.decals.data.ValueHolder;
import com.tencent.gamebible.sticker.decals.down.DecalDownloadManager;
import com.tencent.gamebible.sticker.decals.widget.DecalPagerSlidingTab;
import com.tencent.gamebible.sticker.stickerview.StickerBubbleView;
import com.tencent.gamebible.sticker.stickerview.StickerImageView;
import com.tencent.gamebible.sticker.stickerview.StickerParams;
import com.tencent.gamebible.sticker.stickerview.StickerTextView;
import com.lanvevan.qqface.QQFaceFlipperDotCompoundView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.DecalFileUtils;
import unnamed.DecalLoader;
import unnamed.DecalPackageManager;
import unnamed.DecalPackageManager2;

/**
 * 贴图面板
 *
 */
public class DecalBoard extends RelativeLayout implements EventReceiver,
		Finishable, DecalActionListener,Refreshable{

	static final String TAG = DecalBoard.class.getSimpleName();
	BaseViewPager pager;
	private DecalPagerSlidingTab pagerTab;
	/**
	 * Read directly by BoardPageChangeListener, which selects dots through this view.
	 */
	QQFaceFlipperDotCompoundView dotView;

	/**
	 * Also read by BoardPageChangeListener to map a pager position to its panel and its dot index.
	 */
	DecalPagerAdapter pagerAdapter;
	/**图案panel*/
	StickerDecalsPage decalPackagePage;
	/**文字panel*/
	AddTextDecalPanel stickerPage;
	BubbleDecalsPage fontPage;
	private DecalLoader decalLoader;
	/**
	 * Set by release and reported by isFinishing; onEvent drops every event once it is true.
	 */
	private boolean destroyed = false;
	private Context context;

	/**
	 * release calls release on each non-null panel held in this list.
	 */
	ArrayList<DecalPanel> pages = new ArrayList<DecalPanel>();

	public DecalBoard(Context context) {
		this(context, null);
	}

	public DecalBoard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * initViews runs before either load starts, so the pager, adapter and dot view fields are
	 * already set when loading begins.
	 */
	public DecalBoard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		destroyed = false;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.dq, this);
		initViews();
		loadPackagesAsync();
		initDecalLoaders();
	}

	private void initViews() {
		pager = (BaseViewPager) findViewById(R.id.rx);
		pagerAdapter = new DecalPagerAdapter();
		pager.setAdapter(pagerAdapter);

		pagerTab = (DecalPagerSlidingTab) findViewById(R.id.rw);
		pagerTab.setViewPager(pager);
		pagerTab.setOnPageChangeListener(pageChangeListener);

		dotView = (QQFaceFlipperDotCompoundView) findViewById(R.id.s3);

		// Each panel gets this board as its DecalActionListener, so taps inside a panel come back
		// to the on... methods below.
		decalPackagePage = new StickerDecalsPage(getContext(), 0, 0, null, this);
		stickerPage = new AddTextDecalPanel(getContext(), 0, 0, null, this);
		fontPage = new BubbleDecalsPage(getContext(), 0, 0, null, this);
	}

	/**
	 * Starts the DecalLoader, then makes three requests to DecalPackageManager2 with first
	 * arguments 1, 2 and 3, from offset 0 with sizes 10, 10 and 20, all reporting to
	 * packageCallback. Finally it subscribes to events 1 and 2 of the "decals" source.
	 */
	private void initDecalLoaders() {
		decalLoader = new DecalLoader(context,this);
		decalLoader.startLoading();// 开始加载数据
		DecalPackageManager2.getInstance().requestPackages(1, 0,
				10,
				packageCallback);// 加载第一页的下载信息
		DecalPackageManager2.getInstance().requestPackages(2, 0,
				10,
				packageCallback);// 加载第一页的下载信息
		DecalPackageManager2.getInstance().requestPackages(3, 0, 20,
				packageCallback);// 加载第一页的下载信息
		EventCenter.getInstance().register(this, "decals", 1,
				2);
	}

	/**
	 * Dots show only for two or more pages. For a count of 0 or 1 the indicator is hidden and its
	 * old count is left as it was; a count of 3 makes it visible with 3 dots.
	 */
	void updateDotCount(int dotCount) {
		if(dotCount <= 1){
			dotView.setVisibility(View.INVISIBLE);
		}else{
			dotView.setVisibility(View.VISIBLE);
			dotView.setDotCount(dotCount);
		}
	}

	@Override
	public void onPackageClick(DecalPackageInfo decalPackage) {
		// Only a package with decalType 1 and status 10 opens the library dialog; any other
		// package is ignored here.
		if (decalPackage != null && decalPackage.decalType == 1
				&& decalPackage.status == 10) {
			DecalsLibDialog.showDialog(context,decalPackage,this);
		}
	}

	@Override
	public void onPackageSelect(DecalPackageInfo decalPackage,boolean isAdd) {
		// Only decalType 2 packages become stickers: a StickerTextView showing the package
		// keyword, with its word colour, its shadow colour and a default size of 26. isAdd chooses
		// decalId "2" with a close button, otherwise decalId "1" without one. Nothing happens
		// unless the context is a StickerActivity.
		if(decalPackage != null && context != null
				&& context instanceof StickerActivity){
			StickerActivity activity = (StickerActivity)context;
			if (decalPackage != null && decalPackage.decalType == 2) {
				StickerParams config = new StickerParams();
				config.showCloseButton = isAdd;
				config.packageId = decalPackage.dpId;
				if(isAdd){
					config.decalId = "2";
				}else{
					config.decalId = "1";
				}
				config.textColor = decalPackage.wordcolor;
				config.wordShadowColor = decalPackage.wordshadowcolor;
				config.defaultTextSize = 26;
				String fontPath = DecalFileUtils.getFontFilePath(decalPackage.dpId);
				// A font path that is non-empty but names a missing file becomes null; an empty
				// path is passed on unchanged.
				if(!TextUtils.isEmpty(fontPath) && !new File(fontPath).exists()){
					fontPath = null;
				}
				String text = decalPackage.keyword;
				config.fontFilePath = fontPath;
				activity.addStickerView(new StickerTextView(activity, config, text));
			}
		}
	}
	@Override
	public void onDecalSelect(DecalSimpleInfo decalInfo) {
		if(decalInfo != null && decalInfo != null
				&& context != null
				&& context instanceof StickerActivity){
			StickerActivity activity = (StickerActivity)context;
			String pngPath = DecalFileUtils.getFacePngPath(decalInfo.dpId, decalInfo.dId);
			StickerParams config = new StickerParams();
			config.packageId = decalInfo.dpId;
			config.decalId = decalInfo.dId;
			config.filePath = pngPath;
			activity.addStickerView(new StickerImageView(activity, config));

			DecalsLibDialog.dismissDialog();
		}
	}

	@Override
	public void onPackageCoverClick(DecalPackageInfo decalPackage) {
		if(decalPackage != null && context != null
				&& context instanceof StickerActivity){
			StickerActivity activity = (StickerActivity)context;
			StickerParams config = new StickerParams();
			config.packageId = decalPackage.dpId;
			config.decalId = "1";
			config.textColor = "#000000";
			String bubblePath = DecalFileUtils.getBubbleCoverPath(decalPackage.dpId);
			File bubbleFile = new File(bubblePath);
			if(bubbleFile != null && !bubbleFile.exists()){
				bubbleFile = ImageLoader.getCacheFile(context, decalPackage.cover);
			}
			if(bubbleFile != null && bubbleFile.exists()){
				bubblePath = bubbleFile.getAbsolutePath();
			}
			if(!TextUtils.isEmpty(bubblePath)){
				config.filePath = bubblePath;
				activity.addStickerView(new StickerBubbleView(activity, config));
			}
		}
	}

	@Override
	public void onFontColorSelect(ValueHolder colorValue) {
		if(colorValue != null){
			ConditionalLog.debug(TAG, "onAddFontColorSelect color="+colorValue.getValue());
			if(context != null && context instanceof StickerActivity){
				StickerActivity activity = (StickerActivity)context;
				if(activity!=null){
					activity.setStickerText(colorValue.getValue());
				}
			}
		}
	}
	/**
	 * A field initializer, so it is built before the constructor body runs and is ready when
	 * initViews hands it to the tab strip.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new BoardPageChangeListener(this);

	/**
	 * Shared by all three package requests in initDecalLoaders; DecalListCallback receives this
	 * board in both of its constructor slots.
	 */
	private ActivityRequestCallback<List<DecalPackageInfo>> packageCallback = new DecalListCallback(
			this, this);

	@Override
	public void openRedeem() {
		DecalsRedeemActivity.start(context, 1);
	}


	@Override
	public void refresh() {
		refreshStickerState();
	}

	/**
	 * Copies the selected sticker's type, colour, package and decal id into the text panel so that
	 * its controls match the sticker. Without the panel, the panel's static current text and
	 * colour are cleared instead.
	 */
	public void onStickerSelectChange(int type, String colorValue, String packageId, String decalId){
		ConditionalLog.debug(TAG, "onStickerViewSelectChange stickerType="+type+",stickerColor ="+colorValue+",pkg="+packageId+",id="+decalId);
		if(stickerPage != null){
			stickerPage.applyTextStyle(type, colorValue,packageId, decalId);
		}else{
			AddTextDecalPanel.currentText = null;
			AddTextDecalPanel.currentColor = null;
		}
	}

	/**
	 * Reads the status-10 packages, plus the results of getPackagesByType for 2 and 3, from
	 * DecalPackageManager on the calling thread. It hands them to showPackages, which applies them
	 * on the UI thread.
	 */
	public void refreshStickerState() {
		ArrayList<DecalPackageInfo> stickerList = DecalPackageManager
				.getInstance().getPackagesByStatus(10);
		showPackages(stickerList, DecalPackageManager.getInstance().getPackagesByType(2),
				DecalPackageManager.getInstance().getPackagesByType(3));
	}

	/**
	 * destroyed is set first so isFinishing is already true during teardown. The method detaches
	 * the page listener and clears the static text state. It releases the panels and the loader,
	 * and calls release on the DecalPackageManager2 and DecalDownloadManager instances from
	 * getInstance. decalLoader is left null afterwards.
	 */
	public void release() {
		destroyed = true;
		pagerTab.setOnPageChangeListener(null);
		AddTextDecalPanel.currentText = null;
		AddTextDecalPanel.currentColor = null;
		DecalPackageManager2.getInstance().release();
		if(pages != null){
			for(DecalPanel panel : pages){
				if(panel != null){
					panel.release();
				}
			}
		}
		if(decalLoader != null){
			decalLoader.release();
		}
		decalLoader = null;
		DecalDownloadManager.getInstance().release();
	}

	@Override
	public boolean isFinishing() {
		return destroyed;
	}

	/**
	 * Can be called from a worker thread: the three lists go into an UpdateBoardTask that is
	 * posted to the UI thread.
	 */
	final void showPackages(ArrayList<DecalPackageInfo> stickers,
			ArrayList<DecalPackageInfo> font, ArrayList<DecalPackageInfo> bubble) {
		ThreadPool.runOnUiThread(new UpdateBoardTask(this, stickers, font, bubble));
	}

	/**
	 * Runs LoadDecalsTask on the thread pool, so the constructor returns without waiting for the
	 * load.
	 */
	private void loadPackagesAsync() {
		ThreadPool.execute(new LoadDecalsTask(this));
	}

	@Override
	public void onEvent(Event event) {
		// Everything after release and anything not from the "decals" source is ignored. Event 1
		// re-reads the packages; event 2 is accepted and does nothing.
		if (isFinishing() || !"decals".equals(event.source.name)) {
			return;
		}

		switch (event.what) {
		case 1:
			refreshStickerState();
			break;
		case 2:
			break;
		}
	}
}

/*
 * Bottom-anchored, full-width dialog that pages through decal packages with a tab strip. One
 * instance is held in a static field: showDialog creates it on the first call or shows it again,
 * and detaching from the window clears the field so the next call builds a new one. onCreate wires
 * the pager and the close button. LoadPackagesTask then fetches packages on the thread pool, and
 * PackagesLoadedRunnable fills the list and selects the page of the package the dialog was opened
 * with.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.BaseDialog;
import com.tencent.gamebible.sticker.decals.adapter.DecalsFaceDetailPagerAdapter;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.widget.DecalPagerSlidingTab;

import java.util.ArrayList;

import unnamed.LogDispatcher;

public class DecalsLibDialog extends BaseDialog implements EventReceiver{
	private static final String TAG = DecalsLibDialog.class.getSimpleName();
	/**
	 * Volatile for the double-checked creation in showDialog; set back to null in
	 * onDetachedFromWindow.
	 */
	private static volatile DecalsLibDialog instance = null;
	private Context context;
	private DecalPackageInfo packageInfo;
	private DecalActionListener listener;
	
	ViewPager viewPager;
	DecalsFaceDetailPagerAdapter pagerAdapter;
	private DecalPagerSlidingTab pagerTab;
	ImageView closeButton;
	/**
	 * Starts empty and is passed to the pager adapter; PackagesLoadedRunnable appends the loaded
	 * packages to it.
	 */
	ArrayList<DecalPackageInfo> packages = new ArrayList<DecalPackageInfo>();
	
	/**
	 * The window spans the full width at the bottom centre and uses the theme's window animations.
	 */
	private DecalsLibDialog(Context context, int width, int height,
            int layoutResourceId, int themeResId) {
			super(context, themeResId);
			setContentView(layoutResourceId);

			Window window = getWindow();
			window.setWindowAnimations(R.style.js);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.gravity = Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL;
			window.setAttributes(params);
	}
	
	/**
	 * 弹出对话框
	 */
	public static void showDialog(Context context,DecalPackageInfo packageInfo,DecalActionListener listener){
		if(context == null){
			return;
		}
		if (instance == null) {
			LogDispatcher.debug(TAG, "showDecalsLibDialog mShowDecalsLibDialog is null");
			synchronized (TAG) {
				// The second null check under the lock stops two threads from each building a
				// dialog.
				if (instance == null) {
					instance = new DecalsLibDialog(context, packageInfo,listener);				
				}
			}
			instance.setCanceledOnTouchOutside(true);
			instance.show();
		} else if (instance.isShowing()) {
			LogDispatcher.debug(TAG, "showDecalsLibDialog mShowDecalsLibDialog isShowing");
		} else {
			LogDispatcher.debug(TAG, "showDecalsLibDialog mShowDecalsLibDialog is not null and now show");
			instance.show();
		}
	}
	
	/**
	 * 销毁对话框
	 */
	public static void dismissDialog(){
		if(instance!=null){
			instance.dismiss();
		}
	}
	
	  @Override
	  public void onAttachedToWindow()
	  {
		super.onAttachedToWindow();
		LogDispatcher.debug(TAG, "scan game act list da onAttachedToWindow " );
	  }

	  private static void setInstance(DecalsLibDialog dialog)
	  {
		instance = dialog;
	  }
	  
	  @Override
	  public void onDetachedFromWindow()
	  {
		super.onDetachedFromWindow();
		// Clearing the static instance here makes the next showDialog build a new dialog with the
		// new package and listener.
		setInstance(null);
		LogDispatcher.debug(TAG, "scan game act list da onDetachedFromWindow " );
	  }
	
	
	public DecalsLibDialog(Context context, DecalPackageInfo packageInfo, DecalActionListener listener) {
		this(context,274,384,R.layout.dj,R.style.js);
		this.context = context;
		this.packageInfo = packageInfo;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The adapter is built on the still-empty packages list; pages appear only after the
		// background load posts back.
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		closeButton= (ImageView)findViewById(R.id.rd);
		closeButton.setOnClickListener(new DismissClickListener(this));
		viewPager = (ViewPager)findViewById(R.id.rc);
		pagerTab = (DecalPagerSlidingTab)findViewById(R.id.re);
		pagerTab.tabStyle = 2;
		pagerAdapter = new DecalsFaceDetailPagerAdapter(this.getContext(),packages,listener);
		viewPager.setAdapter(pagerAdapter);
		pagerTab.setViewPager(viewPager);
		loadPackages();
	}
	
	private void loadPackages() {
		ThreadPool.execute(new LoadPackagesTask(this));
	}
	
	/**
	 * 获取选中的索引值
	 */
	final int findSelectedIndex(){
		int selectedIndex = 0;
		if(packageInfo!=null&&!TextUtils.isEmpty(packageInfo.dpId)){
			if(packages!= null&& packages.size()>0){
				for(DecalPackageInfo info : packages){
					if(info!=null){
						if(packageInfo.dpId.equals(info.dpId)){
							return selectedIndex;
						}else{
							++selectedIndex;
						}
					}else{
						++selectedIndex;
					}
				}
			}
		}
		return selectedIndex;
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onEvent(Event event) {
	}

}

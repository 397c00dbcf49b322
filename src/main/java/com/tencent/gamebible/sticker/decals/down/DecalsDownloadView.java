/*
 * A compound view with an icon and a CircleProgressBar that starts a download of its package on
 * click and then shows the progress bar. It registers its own observer with DecalDownloadManager
 * while attached and removes it on detach. setDecalsPackage stores the package that the next click
 * uses.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

/**
 * 表情包下载统一管理控件，包括开始下载进度显示
 */
public class DecalsDownloadView extends LinearLayout implements View.OnClickListener {
	private static final String TAG = DecalsDownloadView.class.getSimpleName();

	private Context context;
	private View contentView;
	private ImageView icon;

	CircleProgressBar progressBar;
	DecalPackageInfo packageInfo;
	private DecalDownloadManager.ManagerTaskListener callback;
	private DecalDownloadManager.DecalDownloadObserver downloadObserver = new DownloadEventHandler(this);

	public DecalsDownloadView(Context context) {
		this(context,null);
	}

	public DecalsDownloadView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public DecalsDownloadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * Inflated without a parent and then added at match-parent size, so the layout fills this
	 * view.
	 */
	private void initView() {

		contentView = LayoutInflater.from(context).inflate(R.layout.dd, null);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		addView(contentView,params);

		icon = (ImageView) contentView.findViewById(R.id.r6);
		progressBar = (CircleProgressBar) contentView.findViewById(R.id.r7);

		setOnClickListener(this);
	}

	/**
	 * The package is also passed to the task listener when one is set.
	 */
	public void setDecalsPackage(DecalPackageInfo info){
		packageInfo = info;
		if (callback != null) {
			callback.setPackageInfo(packageInfo);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		DecalDownloadManager.getInstance().addObserver(downloadObserver);
		super.onAttachedToWindow();
	}

	/**
	 * Observer removal and the superclass call share one try, and any exception is printed, not
	 * thrown.
	 */
	@Override
	protected void onDetachedFromWindow() {
    	try {
    		DecalDownloadManager.getInstance().removeObserver(downloadObserver);
    		super.onDetachedFromWindow();
    	} catch (Exception e) {
    		e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		view.getId();
		startDownload();
	}

	/**
	 * A missing package or empty id does nothing. The manager ignores the call when a chain for
	 * this id is already running or finished, but the progress bar is made visible either way.
	 */
	private void startDownload(){
		if (packageInfo != null && !TextUtils.isEmpty(packageInfo.dpId)) {
			DecalDownloadManager.getInstance().startDownload(packageInfo);
			progressBar.setVisibility(VISIBLE);
		}
	}


}

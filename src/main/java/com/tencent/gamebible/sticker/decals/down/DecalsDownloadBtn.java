/*
 * A button that shows a decal package's download state through its label and the levels of layers
 * in its background LayerDrawable. updateState picks the state from the package's status, and
 * progress sets the progress layer's level and a percent label. While attached it registers an
 * observer with DecalDownloadManager, and that observer drives progress and state updates on the
 * UI thread. Touches raise and clear a highlight layer, and clicks go to a debounced listener.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.R;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

/**
 * Decals下载按钮
 */
public class DecalsDownloadBtn extends LinearLayout {
	private static final String TAG = DecalsDownloadBtn.class.getSimpleName();

	protected DecalPackageInfo packageInfo;
	protected ImageView icon;
	protected TextView label;
	/**
	 * Becomes true on detach and goes back to false only in initView.
	 */
	protected boolean detached = false;

	/**
	 * Layers are looked up by id in setBackgroundResource. Each is null when the background is not
	 * a LayerDrawable or has no such layer, and level changes then go to the whole background.
	 */
	private Drawable secondaryLayer;
	private Drawable progressLayer;
	private Drawable highlightLayer;
	private Drawable iconLayer;

	private int touchX = 0;

	private DecalDownloadManager.DecalDownloadObserver downloadObserver = new DecalsDownloadBtnObserver(this);

	private DebouncedClickListener clickListener = new DownloadButtonClickListener(this);

	public DecalsDownloadBtn(Context context) {
		this(context, null);
	}

	public DecalsDownloadBtn(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DecalsDownloadBtn(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * The layout is inflated into this view, so the icon and label are its children; setting the
	 * background here also resolves the layers.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.de, this);

		icon = (ImageView) findViewById(R.id.r8);
		label = (TextView) findViewById(R.id.r9);
		detached = false;

		setOnClickListener(clickListener);
		setPadding(0, 0, 0, 0);
		setBackgroundResource(R.drawable.cd);
		setVisibility(VISIBLE);
	}

	public DecalPackageInfo getDownLoadInfo() {
		return packageInfo;
	}

	/**
	 * The visibility check reads the previous package, before it is replaced; the icon is hidden
	 * on every call.
	 */
	public void setDownLoadInfo(DecalPackageInfo info) {
		icon.setVisibility(View.GONE);
		if (packageInfo != null) {
			setVisibility(VISIBLE);
		}
		packageInfo = info;
		updateState();
	}

	/**
	 * No download starts for a package already at status 10, but the click is reported in every
	 * case, even with no package.
	 */
	protected void startDownload() {
		if (packageInfo != null && !TextUtils.isEmpty(packageInfo.dpId)) {
			if (packageInfo.status != 10) {
				DecalDownloadManager.getInstance().startDownload(packageInfo);
			}
		}

		reportClick();
	}

	private void reportClick() {
		if (packageInfo != null) {
			Properties info = AccessReportManager.PropertiesBuilder.create()
					.addLong("account_id", LoginManager.getInstance().getCurrentUserId())
					.addString("package_id", packageInfo.dpId)
					.build();

			AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "package_download_button", info);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		ConditionalLog.debug(TAG, "onAttachedToWindow");
		// Observers are kept free of duplicates, so repeated attaches do not double events.
		DecalDownloadManager.getInstance().addObserver(downloadObserver);
		super.onAttachedToWindow();
	}

	@Override
    protected void onDetachedFromWindow() {
		detached = true;
		DecalDownloadManager.getInstance().removeObserver(downloadObserver);
        super.onDetachedFromWindow();
    }

    /**
     * Status 10 shows the downloaded label, 0 and 3 reset the layers and show the download label,
     * and 1 shows 50%; any other status leaves the button as it is.
     */
    public void updateState() {
		if (packageInfo != null) {
    		switch (packageInfo.status) {
    		case 10:
    			showDownloaded();
    			break;
    		case 0:
    			showDownloading();
    			break;
    		case 3:
    			showDownloading();
    			break;
    		case 1:
    			setProgress(0.5f);
    			break;
    		}
		}
	}

	/**
	 * Every background change re-resolves the four layers. Only a LayerDrawable is inspected, and
	 * the icon and highlight levels are reset to 0.
	 */
	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
        Drawable drawable = getBackground();
        if ((drawable != null) && (drawable instanceof LayerDrawable)) {
        	secondaryLayer = ((LayerDrawable) drawable).findDrawableByLayerId(android.R.id.secondaryProgress);
        	progressLayer = ((LayerDrawable) drawable).findDrawableByLayerId(android.R.id.progress);
        	highlightLayer = ((LayerDrawable) drawable).findDrawableByLayerId(R.id.al0);
        	iconLayer = ((LayerDrawable) drawable).findDrawableByLayerId(R.id.akz);

        	if (iconLayer != null) {
        		iconLayer.setLevel(0);
        	} else {
        		getBackground().setLevel(0);
        	}

        	resetHighlight();
        }
    }

	public void showDownloaded() {
		setVisibility(VISIBLE);
		resetLayers();
		setBtnText("已下载");
	}

	protected void setBtnText(String text) {
		label.setText(text);
	}

	public void showDownloading() {
		setVisibility(VISIBLE);
    	resetLayers();
		setBtnText("下载");
	}

	/**
	 * With no layers, each branch sets the whole background to 0.
	 */
	public void resetLayers() {
		if (secondaryLayer != null) {
			secondaryLayer.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}
		if (progressLayer != null) {
			progressLayer.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}
		if (iconLayer != null) {
			iconLayer.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}
		resetHighlight();
    }

	/**
	 * 10000 is the highest Drawable level, so the highlight layer shows in full.
	 */
	public void showPressed() {
		if (highlightLayer != null) {
			highlightLayer.setLevel(10000);
		} else {
			getBackground().setLevel(10000);
		}
	}

	public void resetHighlight() {
		if (highlightLayer != null) {
			highlightLayer.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}
	}

	/**
	 * Drawable levels run from 0 to 10000, so a progress of 0.37 gives level 3700 on the progress
	 * layer, while the icon layer goes to full and the secondary layer to 0. With no layers, all
	 * three calls hit the whole background in turn, and the last one, the progress value, wins.
	 */
	private void setLayerLevels(float progress) {
		int value = (int) (progress * 10000);
    	if (iconLayer != null) {
    		iconLayer.setLevel(10000);
    	} else {
    		getBackground().setLevel(10000);
    	}
    	if (secondaryLayer != null) {
    		secondaryLayer.setLevel(0);
    	} else {
    		getBackground().setLevel(0);
    	}
    	if (progressLayer != null) {
    		progressLayer.setLevel(value);
    	} else {
    		getBackground().setLevel(value);
    	}
    }

	/**
	 * The label truncates to a whole percent, so 0.374 shows "37%".
	 */
	public void setProgress(float progress) {
		int p2 = (int)(progress * 100);
		setBtnText(p2 + "%");
		touchX = (int) ((progress + 0.5) * getWidth());

		setLayerLevels(progress);
    }

	/**
	 * The highlight follows the finger on down and clears on up or cancel; super still runs, so
	 * clicks are delivered.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	showPressed();
        	break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
        	resetHighlight();
        	break;
        }
		return super.onTouchEvent(event);
	}

}

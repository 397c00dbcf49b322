/*
 * A progress button for one game download. Its background is a LayerDrawable whose layers, looked
 * up by id, show progress, pause, a frame and a press highlight through drawable levels from 0 to
 * 10000. A LinearGradientTextView on top shows the percentage, with a color edge that moves as
 * progress grows. While attached, the button listens to DownloadManager for its URL through
 * DownloadTasks. Update callbacks rebuild the DownloadBtnState or redraw progress, and clicks are
 * passed to that state.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameProto.TGameAllInfo;

import unnamed.ConditionalLog;
import unnamed.DownloadBtnState;
import unnamed.DownloadCallback3;
import unnamed.AccessReportManager;
import unnamed.NamedItem;

public class DownloadBtn extends LinearLayout implements View.OnClickListener, DownloadCallback3 {
	private static final String TAG = DownloadBtn.class.getSimpleName();

	public DownloadBtn(Context context) {
		this(context, null);
	}

	public DownloadBtn(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DownloadBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private Drawable secondaryProgressDrawable;
	private Drawable progressDrawable;
	private Drawable frameDrawable;
	private Drawable fillDrawable;

	@Override
	public void setBackgroundResource(int resId) {
		// Caches the layers of a LayerDrawable background; for any other background the cached
		// fields keep their earlier values. Each level setter below falls back to the whole
		// background when its layer is missing, so without layers the last setter called decides
		// the level.
		super.setBackgroundResource(resId);
		Drawable drawable = getBackground();
		if (null != drawable && drawable instanceof LayerDrawable) {
			secondaryProgressDrawable = ((LayerDrawable) drawable).findDrawableByLayerId(android.R.id.secondaryProgress);
			progressDrawable = ((LayerDrawable) drawable).findDrawableByLayerId(android.R.id.progress);
			fillDrawable = ((LayerDrawable) drawable).findDrawableByLayerId(R.id.al0);
			frameDrawable = ((LayerDrawable) drawable).findDrawableByLayerId(R.id.akz);
			if (frameDrawable != null) {
				frameDrawable.setLevel(0);
			} else {
				getBackground().setLevel(0);
			}

			clearPressedHighlight();
		}
	}

	/**
	 * Same as 100 percent, which puts level 10000 on the progress layer.
	 */
	public void showFullProgress() {
		setProgressLevel(1);
	}

	/**
	 * Fills the secondary layer and empties the progress layer. The frame and highlight layers
	 * keep their levels.
	 */
	public void showPauseState() {
		if (secondaryProgressDrawable != null) {
			secondaryProgressDrawable.setLevel(10000);
		} else {
			getBackground().setLevel(10000);
		}

		if (progressDrawable != null) {
			progressDrawable.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}
	}

	public void resetProgress() {
		if (secondaryProgressDrawable != null) {
			secondaryProgressDrawable.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}

		if (progressDrawable != null) {
			progressDrawable.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}

		if (frameDrawable != null) {
			frameDrawable.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}
		clearPressedHighlight();
	}

	public void showPressedHighlight() {
		if (fillDrawable != null) {
			fillDrawable.setLevel(10000);
		} else {
			getBackground().setLevel(10000);
		}
	}

	public void clearPressedHighlight() {
		if (fillDrawable != null) {
			fillDrawable.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}
	}

	/**
	 * percent is a fraction from 0 to 1 mapped onto the drawable level range, so 0.25 gives 2500.
	 * The frame is shown and the secondary layer cleared before the progress level is set.
	 */
	private void setProgressLevel(float percent) {

		int progressLevel = (int) (100 * 100 * percent);

		if (frameDrawable != null) {
			frameDrawable.setLevel(10000);
		} else {
			getBackground().setLevel(10000);
		}

		if (secondaryProgressDrawable != null) {
			secondaryProgressDrawable.setLevel(0);
		} else {
			getBackground().setLevel(0);
		}

		if (progressDrawable != null) {
			progressDrawable.setLevel(progressLevel);
		} else {
			getBackground().setLevel(progressLevel);
		}
	}

	public void setState(DownloadBtnState state) {
		this.state = state;
	}

	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setText(int resId) {
		textView.setText(resId);
	}

	public void setText(String str) {
		textView.setText(str);
	}

	public void setLeftIconVisible(boolean isVisible) {
		if (isVisible) {
			Drawable drawable = getResources().getDrawable(R.drawable.nh);
			textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		} else {
			textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}

	public Paint getPaint() {
		return textView.getPaint();
	}

	public GameDownLoadInfo getDownLoadInfo() {
		return this.downLoadInfo;
	}

	private GameDownLoadInfo downLoadInfo;
	private DownloadBtnState state;
	private LinearGradientTextView textView;
	private int translate = 0;

	/**
	 * The background is set before inflating, so the layer fields are ready. The text view is made
	 * non-clickable so that touches fall through to this layout's click listener.
	 */
	private void initView() {
		setPadding(0, 0, 0, 0);
		setBackgroundResource(R.drawable.ca);
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		inflate(getContext(), R.layout.ow, this);
		textView = (LinearGradientTextView) findViewById(R.id.aie);
		setOnClickListener(this);
		textView.setClickable(false);
	}

	public void setGradientEnabled(boolean enabled) {
		textView.setGradientEnabled(enabled);
	}

	// 设置文字的父容器的宽度
	public void setDownloadTextParentWidth(int w) {
		textView.setParentWidth(w);
	}

	/**
	 * Registers the argument with DownloadManager first, then keeps whatever the manager returns
	 * for that URL, which may be a record it already held. If nothing comes back, as with an empty
	 * URL, the button is hidden.
	 */
	public void setDownloadInfo(GameDownLoadInfo downloadInfo) {
		DownloadTasks.saveDownloadInfo(downloadInfo);
		downLoadInfo = DownloadTasks.findDownLoadInfo(downloadInfo.mDownUrl);
		if (null != downLoadInfo) {
			state = DownloadBtnState.create(this, downLoadInfo.mState);
			DownloadTasks.bindListener(this, downLoadInfo.mDownUrl);
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}

	public void setDownloadInfo(TGameAllInfo gameInfo) {
		setDownloadInfo(new GameDownLoadInfo(gameInfo));
	}

	@Override
	protected void onAttachedToWindow() {
		// Rebuilds the state from the stored record and binds again, because onDetachedFromWindow
		// unbinds the listener.
		super.onAttachedToWindow();
		if (null != downLoadInfo) {
			state = DownloadBtnState.create(this, downLoadInfo.mState);
			DownloadTasks.bindListener(this, downLoadInfo.mDownUrl);
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// An exception from the superclass is only logged, so the listener below is still unbound.
		try {
			super.onDetachedFromWindow();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != downLoadInfo) {
			DownloadTasks.unbindListener(this, downLoadInfo.mDownUrl);
		}
	}

	@Override
	public void onDownloadUpdate(GameDownLoadInfo info, int reason) {
		if (info == null) {
			return;
		}
		// Reason 1 writes STATE_UNDOWNLOAD into the passed info object and rebuilds the state.
		// Reason 2 redraws progress from that info's sizes. Reason 3 rebuilds the state from its
		// current mState. Any other reason is ignored. The argument is used here, not the
		// downLoadInfo field.
		switch (reason) {
			case 1: {
				info.mState = GameDownLoadInfo.STATE_UNDOWNLOAD;
				state = DownloadBtnState.create(this, info.mState);
				break;
			}
			case 2: {
				updateProgress(info.mTotalSize, info.mDownloadSize);
				break;
			}
			case 3: {
				state = DownloadBtnState.create(this, info.mState);
				break;
			}
		}
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void onClick(View v) {
		if (state != null) {
			state.onClick();
		}

		// The click is reported only when the hosting context implements NamedItem, and the game
		// id is sent as a string.
		if (getContext() instanceof NamedItem) {
			AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) getContext(), "download_click", AccessReportManager.PropertiesBuilder.create().
					addString("game_id", "" + downLoadInfo.mGameId).build());
		}
	}

	public void refreshProgress() {
		if (null != downLoadInfo) {
			updateProgress(downLoadInfo.mTotalSize, downLoadInfo.mDownloadSize);
		}
	}

	public void updateProgress(long total, long progress) {
		// Math.max keeps a total of 0 from dividing by zero. Example: a total of 200 and progress
		// of 50 give 0.25, the text 25% and level 2500; on a 400-pixel button the translate is
		// 300. A finished download reads 99%, not 100%. The 0.5 offset cancels the half-width
		// shift of the gradient in LinearGradientTextView, which puts the color edge at percent
		// times the parent width.
		float percent = ((float) progress) / Math.max(1, total);
		int percentInt = (int) (percent * 100);
		if (percentInt == 100) {
			percentInt--;
		}
		setText(percentInt + "%");
		translate = (int) ((percent + 0.5) * getWidth());
		setProgressLevel(percent);
		ConditionalLog.info("LinearGradientTextView", "progress: " + percentInt + "  mTranslate: " + translate);
		textView.setTranslate(translate);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the highlight layer is toggled here; super still handles the event, so clicks fire
		// as usual.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				showPressedHighlight();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				clearPressedHighlight();
				break;
		}
		return super.onTouchEvent(event);
	}
}

/*
 * Lets the user edit the outlink URL of the post held in PublishManager's shared params. The post
 * text is shown read-only beside the current URL. Back and every other exit go through finish,
 * which writes the trimmed URL into the params and returns RESULT_OK only if it is an http or
 * https URL different from the stored one, otherwise RESULT_CANCELED. It then fades vFloat and
 * shrinks vUrlLayout over 500 ms, closing the screen when the fade ends.
 */
package com.tencent.gamebible.publish;

import com.tencent.component.utils.InputMethodUtils;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.tencent.component.ui.widget.ViewClickListener;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.publish.views.CommentInputLimiter;

import unnamed.ViewBinder2;

public class OutlinkUrlInputActivity extends ActionBarActivity {
	@Bind(R.id.gr)
	protected View vFloat;
	@Bind(R.id.gx)
	protected ImageView vHelp;
	@Bind(R.id.gw)
	protected EditText vURL;
	@Bind(R.id.gv)
	protected ViewGroup vUrlLayout;
	View rootView;
	CommentInputLimiter inputPanel;
	private PublishParams publishParams;
	int resultCode = 0;
	boolean needsDelayedInit = true;

	/**
	 * A null activity is ignored; the zero transition removes the window animation on opening.
	 */
	public static final void start(Activity activity, int requestCode) {
		if (activity != null) {
			Intent intent = new Intent(activity, OutlinkUrlInputActivity.class);
			activity.startActivityForResult(intent, requestCode);
			activity.overridePendingTransition(0, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Params are read first because the text and the current URL come from them.
		this.publishParams = PublishManager.getInstance().getParams();
		this.rootView = LayoutInflater.from(this).inflate(R.layout.an, null);
		setContentView(this.rootView);
		ViewBinder2.bind(this);
		String text = this.publishParams.getText();
		this.inputPanel = new CommentInputLimiter(getWindow().getDecorView(), text);
		// Puts the cursor at the end of the text, or at 0 when the params hold no text.
		this.inputPanel.editText.setSelection(text != null ? text.length() : 0);
		// The text panel is disabled and unfocusable, so only the URL field can be edited.
		this.inputPanel.editText.setEnabled(false);
		this.inputPanel.editText.setFocusable(false);
		this.inputPanel.editText.setFocusableInTouchMode(false);

		this.vURL.setText(this.publishParams.getOutlink());
		getTitleBar().getLeftButtonContainer().setVisibility(View.INVISIBLE);
		getTitleBar().setRightButton(getString(R.string.gm),new TitleButtonListener(this));
		// An empty click listener makes vFloat clickable, so taps on it are consumed there.
		this.vFloat.setOnClickListener(new ViewClickListener() {
			public void onClick(View v) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The delayed input task runs once, 50 ms after the first resume; later resumes skip it.
		if (this.needsDelayedInit) {
			this.needsDelayedInit = false;
			showInputDelayed();
		}
	}

	private void showInputDelayed() {
		postDelayed(new ShowInputTask(this), 50L);
	}

	@Override
	public void onBackPressed() {
		// Back delegates to finish so it gets the same save, result and exit animation.
		finish();
	}

	@Override
	public void finish() {
		InputMethodUtils.hideSoftInput(this, getCurrentFocus());
		String url = this.vURL.getText().toString().trim();
		// An unchanged URL or one that is not http or https leaves the params as they are and
		// reports RESULT_CANCELED.
		if ((URLUtil.isNetworkUrl(url)) && (!url.equals(this.publishParams.getOutlink()))) {
			this.publishParams.setOutlink(url);
			setResult(-1);
		} else {
			setResult(0);
		}
		Animation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(500L);
		anim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// 淡出结束后才真正关闭页面
				OutlinkUrlInputActivity.super.finish();
			}
		});
		this.vFloat.startAnimation(anim);

		// Shrinks the URL layout from full size to zero on both axes over the same 500 ms as the
		// fade.
		ValueAnimator animator = new ValueAnimator();
		animator.setDuration(500L);
		animator.setFloatValues(1.0F, 0.0F);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				float scale = ((Float) animation.getAnimatedValue()).floatValue();
				OutlinkUrlInputActivity.this.vUrlLayout.setScaleX(scale);
				OutlinkUrlInputActivity.this.vUrlLayout.setScaleY(scale);
			}
		});
		animator.start();
	}
}

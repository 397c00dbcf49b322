/*
 * Search header with an input field, logo, search button, clear button and back button, inflated
 * from one layout and bound by Butter Knife. Callers attach click, key and text listeners through
 * it and switch button visibility. The entrance animations are posted through ThreadPool after 50
 * ms as ShowInputRunnable or AnimateInputRunnable. Those runnables read the package-private view
 * fields directly.
 */
package com.tencent.gamebible.search.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;

public class SearchBarView extends RelativeLayout {

	@Bind(R.id.ace)
	ImageView searchLogo;
	@Bind(R.id.o3)
	EditText inputArea;
	@Bind(R.id.ad5)
	View searchLayout;
	@Bind(R.id.ad7)
	View cancelLayout;
	@Bind(R.id.ad4)
	View backLayout;
	@Bind(R.id.acd)
	View inputLayout;

	/**
	 * Kept only so initView can inflate with the same context the view was built with.
	 */
	private Context context;

	public SearchBarView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public SearchBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public SearchBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		// Each constructor calls this, so every bound field is set before any public method can
		// run.
		inflate(context, R.layout.n3, this);
		ButterKnife.bind(this);
	}

	public View getBackLayout() {
		return backLayout;
	}

	public void setDeleteButtonClickListener(OnClickListener listener) {
		if (backLayout != null) {
			cancelLayout.setOnClickListener(listener);
		}
	}

	public void setBackButtonClickListener(OnClickListener listener) {
		if (backLayout != null) {
			backLayout.setOnClickListener(listener);
		}
	}

	@Override
	public void setOnKeyListener(OnKeyListener listener) {
		inputArea.setOnKeyListener(listener);
	}

	public void setSearchButtonClickListener(OnClickListener listener) {
		if (searchLayout != null) {
			searchLayout.setOnClickListener(listener);
		}
	}

	public void addInputTextWatcher(TextWatcher textWatcher) {
		if (inputArea != null) {
			inputArea.addTextChangedListener(textWatcher);
		}
	}

	public void setSearchTxtBtnVisibility(int visibility) {
		// Takes View.VISIBLE, INVISIBLE or GONE. Unlike the listener setters, this has no null
		// check.
		searchLayout.setVisibility(visibility);
	}

	public void setDeleteTxtBtnVisibility(int visibility) {
		cancelLayout.setVisibility(visibility);
	}

	public String getInputedText() {
		// Gives an empty string, not null, when the input is not bound.
		return inputArea != null ? inputArea.getText().toString() : "";
	}

	public EditText getEdittextView() {
		return inputArea;
	}

	public void setInputHint(String hint) {
		inputArea.setHint(hint);
	}

	public void showInputWithAnimation() {
		// Posted with a 50 ms delay instead of run at once. The runnable makes the field and logo
		// visible and then fades this whole view in.
		ThreadPool.postDelayed(new ShowInputRunnable(this), 50L);
	}

	/**
	 * startX and logoStartX are where the input and logo begin. They end at their current
	 * translations as read when the runnable executes.
	 */
	public void animateInputFrom(float startX, float logoStartX) {
		ThreadPool.postDelayed(new AnimateInputRunnable(this, startX, logoStartX), 50L);
	}

}

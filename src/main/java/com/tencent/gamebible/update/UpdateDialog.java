/*
 * The update prompt dialog. It shows the upgrade message, confirm/later/close controls and a
 * progress line. setForceMode switches between a forced layout that cannot be cancelled and an
 * optional, cancellable one. initWindow clears the buttons and shows a 0% line for the download
 * phase, and setProgress updates that line. Clicks go to UpdateDialogClickListener, which forwards
 * confirm and later to the UpdateDialogListener.
 */
package com.tencent.gamebible.update;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;

public class UpdateDialog extends ContentDialog {

	public interface UpdateDialogListener {
		void onConfirm();

		void onLater();
	}

	private TextView messageView;
	private TextView forceHint;
	private TextView confirmButton;
	private TextView laterButton;
	private TextView progressText;
	private ImageView closeButton;

	/**
	 * Read by UpdateDialogClickListener, which null-checks it before forwarding.
	 */
	UpdateDialogListener listener;
	/**
	 * Remembered so the download listeners can restore the same layout after a failed download.
	 */
	boolean forceUpdate;

	private View.OnClickListener clickListener = new UpdateDialogClickListener(this);

	public UpdateDialog(Context context) {
		super(context);
		initViews(context);
	}

	public void setListener(UpdateDialogListener listener) {
		this.listener = listener;
	}

	private void initViews(Context context) {
		setContentView(R.layout.em);

		messageView = (TextView) findViewById(R.id.tj);
		forceHint = (TextView) findViewById(R.id.tk);
		confirmButton = (TextView) findViewById(R.id.tl);
		laterButton = (TextView) findViewById(R.id.tm);
		progressText = (TextView) findViewById(R.id.tn);
		closeButton = (ImageView) findViewById(R.id.sm);

		// All three controls share one click listener, which tells them apart by view id.
		closeButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		laterButton.setOnClickListener(clickListener);
	}

	public void setForceMode(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
		if (forceUpdate) {
			confirmButton.setVisibility(View.VISIBLE);// 根据升级方式更新升级view
			laterButton.setVisibility(View.VISIBLE);
			forceHint.setVisibility(View.VISIBLE);
			// In forced mode there is no close control, and the dialog cannot be cancelled by back
			// or by an outside touch.
			closeButton.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);
			setCancelable(false);// 不能关闭，按back也不能
			setCanceledOnTouchOutside(false);
		} else {
			// In optional mode the confirm button is hidden and only close and later remain.
			confirmButton.setVisibility(View.GONE);// 根据升级方式更新升级view
			closeButton.setVisibility(View.VISIBLE);
			laterButton.setVisibility(View.VISIBLE);
			forceHint.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);

			setCancelable(true);
			setCanceledOnTouchOutside(true);
		}
	}

	/**
	 * Hides both buttons and shows a 0% line, so only progress is visible while downloading.
	 */
	public void initWindow() {
		confirmButton.setVisibility(View.GONE);
		laterButton.setVisibility(View.GONE);
		setProgress(0f);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setProgress(float perecent) {
		progressText.setVisibility(View.VISIBLE);
		// Capped at 100: 0.5 shows 50, and 1.3 shows 100.
		int p = Math.min((int) (perecent * 100), 100);
		progressText.setText(String.format(ComponentContext.getContext().getString(R.string.vd), p));
	}
}

/*
 * A confirmation panel for choosing a user name at registration. It inflates its layout into
 * itself, caps the name box at 32 characters through LimitedEditText, and attaches a text watcher
 * that is given this view. Clicks on the OK and cancel buttons come back to onClick, which passes
 * the typed name, or the cancel, to the registered ConfirmListener. setIsUserNameAviable shows the
 * server's verdict on the name.
 */
package com.tencent.gamebible.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.widget.LimitedEditText;

/**
 * 确认注册用户名的视图
 */
public class ConfirmRegisterView extends LinearLayout implements View.OnClickListener {
	static final String TAG = ConfirmRegisterView.class.getSimpleName();

	private ConfirmListener listener;

	Button okButton;

	private AvatarImageView avatarView;

	private LimitedEditText nameEditText;

	TextView nameStatusText;

	String userName;

	public ConfirmRegisterView(Context context) {
		super(context);
		initView();
	}

	public ConfirmRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ConfirmRegisterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Every constructor ends here, so the child views exist once construction returns. The find
	 * calls must come after the inflate, or they would return null.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.j4, this, true);

		nameEditText = (LimitedEditText) findViewById(R.id.j2);
		nameEditText.setLimiteTextCount(32);
		okButton = (Button) findViewById(R.id.t8);
		okButton.setOnClickListener(this);
		findViewById(R.id.sm).setOnClickListener(this);

		avatarView = (AvatarImageView) findViewById(R.id.oq);

		nameStatusText = (TextView) findViewById(R.id.a46);
		addTextWatcher();
	}

	private void addTextWatcher() {
		nameEditText.addTextChangedListener(new ConfirmRegisterTextWatcher(this));
	}

	/**
	 * Overloads View.setOnClickListener rather than overriding it: it takes a ConfirmListener, and
	 * the view's own click handling is left as it was.
	 */
	public void setOnClickListener(ConfirmListener listener) {
		this.listener = listener;
	}

	public void setOkButtonAviable(boolean aviable) {
		if (okButton != null) {
			okButton.setEnabled(aviable);
		}
	}

	public void setUserIconUrl(String userIconUrl) {
		if (avatarView != null) {
			avatarView.setAvatarUrl(userIconUrl);
		}
	}

	/**
	 * Keeps a copy in userName and moves the cursor to the end of the new text, so typing appends
	 * to it.
	 */
	public void setUserName(String name) {
		if (nameEditText != null) {
			userName = name;
			nameEditText.setText(userName);
			nameEditText.setSelection(nameEditText.getText().length());
		}
	}

	/**
	 * Reads the live edit text rather than the userName field, so it reflects edits made since
	 * setUserName.
	 */
	public String getUserName() {
		return nameEditText != null ? nameEditText.getText().toString() : "";
	}

	/**
	 * 设置用户名是否可用
	 *
	 * @param statusCode 0 or 303 or 410
	 */
	public void setIsUserNameAviable(int statusCode) {
		// Only codes 0, 303 and 410 change the status text. Code 0 marks the text enabled and the
		// other two mark it disabled; any other code leaves the previous message and state in
		// place.
		if (nameStatusText != null) {
			if (statusCode == 0) {
				nameStatusText.setText(R.string.nl);
				nameStatusText.setEnabled(true);
			} else if (statusCode == 303) {
				nameStatusText.setText(R.string.nk);
				nameStatusText.setEnabled(false);
			} else if (statusCode == 410) {
				nameStatusText.setText(R.string.ni);
				nameStatusText.setEnabled(false);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.sm://取消
				if (listener != null) {
					listener.onCancel();
				}
				break;
			case R.id.t8://确定
				if (listener != null) {

					// userName is refreshed only when a listener is set; with no listener, the
					// click is ignored.
					userName = nameEditText.getText().toString();
					listener.onConfirm(userName);
				}
				break;
		}
	}

	public interface ConfirmListener {
		void onConfirm(String userName);

		void onCancel();
	}

}

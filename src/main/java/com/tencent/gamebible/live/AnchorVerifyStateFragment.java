/*
 * Shows the result of an anchor verification. A failed check keeps the layout's own texts; a
 * submitted request under review swaps in a new title, icon, tip and button text. The state is
 * fixed when the fragment is built and is read both when the view is created and when the button
 * is clicked.
 */
package com.tencent.gamebible.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamebible.R;

import unnamed.ViewBinder2;

public class AnchorVerifyStateFragment extends BaseFragment {

	enum State {
		Failed, Verifying
	}

	@Bind(R.id.ct)
	TextView title;

	@Bind(R.id.xh)
	TextView tip;

	@Bind(R.id.a4f)
	Button btnAction;

	/**
	 * Defaults to Failed. The state is not saved in the fragment arguments, so the no-argument
	 * constructor, which Android uses to recreate fragments, always gives the failed screen.
	 */
	State state = State.Failed;

	public AnchorVerifyStateFragment() {
	}

	public AnchorVerifyStateFragment(State state) {
		this.state = state;
	}

	@OnClick(R.id.a4f)
	void doAction() {
		// In the Failed state the click does nothing here; only Verifying closes the host
		// activity.
		if (state == State.Verifying) {
			getActivity().finish();
		}
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.jf, null);
		ViewBinder2.bind(this, view);
		// Failed keeps the texts from the inflated layout; only Verifying replaces them.
		if (state == State.Verifying) {
			title.setText("认证申请已提交!");
			title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tv, 0, 0, 0);
			tip.setText("我们将在1个工作日内完成审核\n审核结果将会通过私信和QQ连洗您");
			btnAction.setText("确定");
		}
		return view;
	}

}

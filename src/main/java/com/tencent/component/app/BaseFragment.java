package com.tencent.component.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A support Fragment whose view comes from onCreateContentView, for subclasses that build only
 * their content.
 */
public class BaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateContentView(inflater, container, savedInstanceState);
	}

	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** True once the fragment has left its activity, or the activity is finishing. */
	public boolean isFinishing() {
		Activity activity = getActivity();
		return activity == null || activity.isFinishing() || isRemoving() || isDetached();
	}
}

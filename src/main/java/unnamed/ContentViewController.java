/*
 * View delegate whose view is the host's root content: the activity's android.R.id.content view,
 * or the fragment's own view. Its public lifecycle methods forward to the base class's protected
 * hooks, e.g. onCreate calls onCreate2 and onStart2 calls onStart.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * content view controller
 * 
 */
public class ContentViewController extends ViewDelegate {

	@Override
	public void attach(ActivityHost host, Activity activity) {
		super.attach(host, activity);
		bindView(activity.findViewById(android.R.id.content));
	}

	@Override
	public void attach(ActivityHost host, Fragment fragment) {
		super.attach(host, fragment);
		bindView(fragment.getView());
	}

	public void onCreate() {
		onCreate2();
	}

	public void onStart2() {
		onStart();
	}

	public void onResume2() {
		onResume();
	}

	public void onPause3() {
		onPause();
	}

	public void onStop2() {
		onStop();
	}

	public void onDestroy() {
		onDestroy2();
	}

	public void onActivityResult2(int requestCode, int resultCode,
			Intent data) {
		onActivityResult(requestCode, resultCode, data);
	}

}

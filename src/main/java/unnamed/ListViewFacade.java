/*
 * Entry point for driving a ListView. A top-level ListViewRefreshHolder built on this facade's
 * AdapterFactory receives the lifecycle, refresh and activity-result calls, while controllers go
 * into an inner ListLifecycleDelegate that is itself added to the top holder. Call
 * attachToActivity or attachToFragment first, because every other method uses the holders they
 * create.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

/**
 * 管理listView
 * 
 */
public final class ListViewFacade {

	private AdapterFactory adapter = new AdapterFactory();
	private ListViewRefreshHolder controller;
	private ListLifecycleDelegate lifecycle = new ListLifecycleDelegate();
	/**
	 * Ensures the lifecycle delegate is added to the top holder only once, however often a list
	 * view is attached.
	 */
	private volatile boolean attached;

	public void onCreate() {
		controller.dispatchCreate();
	}

	public void onStart() {
		controller.dispatchStart();
	}

	public void onResume() {
		controller.dispatchResume();
	}

	public void onPause() {
		controller.dispatchPause();
	}

	public void onStop() {
		controller.dispatchStop();
	}

	public void onDestroy() {
		controller.dispatchDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		controller.dispatchActivityResult(requestCode, resultCode, data);
	}

	public void startRefresh() {
		controller.startRefresh();
	}

	public void stopRefresh() {
		controller.stopRefresh();
	}

	public void addController(BaseDelegate controller) {
		lifecycle.addController(controller);
	}

	public void removeController(BaseDelegate controller) {
		lifecycle.removeController(controller);
	}

	public void addPlaceholder(PlaceholderController ci) {
		lifecycle.addPlaceholder(ci);
	}

	public void attachListView(ListView listView) {
		listView.setAdapter(this.adapter);
		controller.attachView(listView);
		lifecycle.attachListView(listView);
		if (!attached) {
			attached = true;
			controller.addDelegate(lifecycle);
		}
	}

	public final void attachToActivity(RefreshHost refreshHost,
			Activity activity) {
		if (refreshHost == null) {
			throw new IllegalArgumentException("host cannot be null");
		}
		// The top holder gets true as its flag and uses the caller's host directly; the inner
		// delegate gets false and builds its own holder.
		controller = new ListViewRefreshHolder(adapter, true, refreshHost,
				activity);
		lifecycle.attachToActivity(false, refreshHost, activity);
	}

	public final void attachToFragment(RefreshHost refreshHost, Fragment fragment) {
		if (refreshHost == null) {
			throw new IllegalArgumentException("host cannot be null");
		}
		controller = new ListViewRefreshHolder(adapter, true, refreshHost,
				fragment);
		lifecycle.attachToFragment(false, refreshHost, fragment);
	}
}

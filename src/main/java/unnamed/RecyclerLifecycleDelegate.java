/*
 * Nests a group of recycler controllers inside one block of rows of a parent list. Its view is its
 * own CombinedAdapter, so a parent group inserts all the children's rows as a single adapter.
 * Attach builds a RecyclerControllerGroup on that adapter with this delegate's
 * RecyclerLifecycleHost and keeps the outer host in host6. Lifecycle, refresh and activity-result
 * calls then forward to that group, so attach must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.tencent.component.ui.widget.recyclerView.CombinedAdapter;

import java.util.ArrayList;

/**
 * 基于 RefreshableGroupController 的实现。
 * 
 */
public class RecyclerLifecycleDelegate extends RecyclerAdapterController {
	private RecyclerControllerGroup controller;
	private CombinedAdapter adapter;
	/**
	 * While -1, getFirstIndex asks host6 for the mode.
	 */
	private int firstOverride = -1;
	/**
	 * While -1, getHost asks host6 for the index.
	 */
	private int lastOverride = -1;
	/**
	 * Given to the inner group as its host, so child reports pass through this delegate.
	 */
	private RefreshHost hostCallback = new RecyclerLifecycleHost(this);
	RefreshHost host6;

	protected CombinedAdapter createAdapter() {
		return new CombinedAdapter<>();
	}

	protected CombinedAdapter getAdapter() {
		// Created once and reused, so the group built in attach and the view set in onCreate2 are
		// the same CombinedAdapter.
		if (this.adapter == null) {
			this.adapter = createAdapter();
		}
		return this.adapter;
	}

	public BaseDelegate findController(RecyclerView.Adapter adapter) {
		return findControllerIn(this, adapter);
	}

	// searches this group first, then nested recycler delegates
	private BaseDelegate findControllerIn(RecyclerLifecycleDelegate parent,
			RecyclerView.Adapter adapter) {
		BaseDelegate result = parent.controller.findController(adapter);
		if (result == null) {
			// Walks a copy of the child list depth first and returns the first match found in any
			// nested delegate, or null when no level has one.
			for (BaseDelegate uc : new ArrayList<>(parent.controller
					.getDelegates())) {
				if (uc instanceof RecyclerLifecycleDelegate) {
					result = findControllerIn((RecyclerLifecycleDelegate) uc, adapter);
					if (result != null) {
						return result;
					}
				}
			}
			return null;
		}
		return result;
	}

	@Override
	protected void onCreate2() {
		// The combined adapter becomes this delegate's view before the children get create.
		setView(getAdapter());
		this.controller.dispatchCreate();
	}

	@Override
	protected void onStart() {
		this.controller.dispatchStart();
	}

	@Override
	protected void onResume() {
		this.controller.dispatchResume();
	}

	@Override
	protected void onPause() {
		this.controller.dispatchPause();
	}

	@Override
	protected void onStop() {
		this.controller.dispatchStop();
	}

	@Override
	protected void onDestroy2() {
		this.controller.dispatchDestroy();
	}

	@Override
	public void startRefresh() {
		this.controller.startRefresh();
	}

	@Override
	public void stopRefresh() {
		this.controller.stopRefresh();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		this.controller.dispatchActivityResult(requestCode, resultCode, data);
	}

	public void addController(BaseDelegate controller) {
		this.controller.addDelegate(controller);
	}

	public void addPlaceholder(PlaceholderController ci) {
		this.controller.addDelegate(ci);
	}

	public final void attachToActivity(boolean isMulti, RefreshHost host,
			Activity activity) {
		if (host == null) {
			throw new IllegalArgumentException("host cannot be null");
		} else {
			this.host6 = host;
			this.controller = new RecyclerControllerGroup(getAdapter(),
					isMulti, this.hostCallback, activity);
			return;
		}
	}

	public final void attachToFragment(boolean isMulti, RefreshHost host,
			Fragment fragment) {
		if (host == null) {
			throw new IllegalArgumentException("host cannot be null");
		} else {
			this.host6 = host;
			this.controller = new RecyclerControllerGroup(getAdapter(),
					isMulti, this.hostCallback, fragment);
			return;
		}
	}

	public void attachRecyclerView(RecyclerView recyclerView) {
		this.controller.attachView(recyclerView);
	}

	/**
	 * Empty hooks that RecyclerLifecycleHost runs before a state report is passed upward;
	 * subclasses may override them.
	 */
	public void updateHost(boolean active, String error) {
	}

	public void updateHostFlags(boolean active, boolean stateSet,
			String error) {
	}

	public void finishHostUpdate(boolean active, boolean animated,
			String error) {
	}

	public int getFirstIndex() {
		if (this.firstOverride == -1) {
			return this.host6.getMode();
		}
		return this.firstOverride;
	}

	public int getHost() {
		if (this.lastOverride == -1) {
			return this.host6.getIndex();
		}
		return this.lastOverride;
	}
}

/*
 * Entry point for driving a RecyclerView. A top RecyclerControllerGroup over this facade's
 * CombinedAdapter takes the lifecycle, refresh and activity-result calls, and it holds one
 * RecyclerLifecycleDelegate into which callers add their controllers. attachToActivity must run
 * before any other method, because they all use the groups it creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tencent.component.ui.widget.recyclerView.CombinedAdapter;

/**
 * 管理RecyclerView的Facade
 * 
 */
public class RecyclerViewFacade {
	
	/**
	 * Keeps the lifecycle delegate from being added to the top group more than once.
	 */
	private boolean attached;
	private CombinedAdapter adapter = new CombinedAdapter<>();
	private RecyclerControllerGroup controller;
	private RecyclerLifecycleDelegate lifecycle = new RecyclerLifecycleDelegate();
	
	public void onCreate() {
		this.controller.dispatchCreate();
	}

	public void onStart() {
		this.controller.dispatchStart();
	}

	public void onResume() {
		this.controller.dispatchResume();
	}

	public void onPause() {
		this.controller.dispatchPause();
	}

	public void onStop() {
		this.controller.dispatchStop();
	}

	public void onDestroy() {
		this.controller.dispatchDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		this.controller.dispatchActivityResult(requestCode, resultCode, data);
	}

	public void startRefresh() {
		this.controller.startRefresh();
	}

	public void stopRefresh() {
		this.controller.stopRefresh();
	}

	public void addController(BaseDelegate controller) {
		this.lifecycle.addController(controller);
	}

	public void addPlaceholder(PlaceholderController ci) {
		this.lifecycle.addPlaceholder(ci);
	}

	public void attachRecyclerView(RecyclerView recyclerView) {
		RecyclerViewFacade facade = this;
		recyclerView.setAdapter(facade.adapter);
		facade.controller.attachView(recyclerView);
		facade.lifecycle.attachRecyclerView(recyclerView);
		if (!facade.attached) {
			facade.attached = true;
			// When the top group still holds the activity, its addDelegate attaches the lifecycle
			// delegate again with the top group's host. That gives the delegate a new inner group
			// on the same CombinedAdapter, bound to this recycler view.
			facade.controller.addDelegate(facade.lifecycle);
		}
	}
	
	public final void attachToActivity(RefreshHost refreshHost,
			Activity activity) {
		if (refreshHost == null) {
			throw new IllegalArgumentException("host cannot be null");
		} else {
			this.controller = new RecyclerControllerGroup(this.adapter, true,
					refreshHost, activity);
			this.lifecycle.attachToActivity(false, refreshHost, activity);
			return;
		}
	}

	/**
	 * Searches the lifecycle delegate's group and its nested delegates, not the top group.
	 */
	public BaseDelegate findController(RecyclerView.Adapter adapter) {
		return this.lifecycle.findController(adapter);
	}
}

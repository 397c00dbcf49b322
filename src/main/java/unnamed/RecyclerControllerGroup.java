/*
 * Groups controllers whose rows share one RecyclerView through a CombinedAdapter. Each added
 * controller contributes either its own adapter or a view wrapped in a SingleViewAdapter. A
 * controller whose view is not ready gets an empty slot, which a callback later replaces in place.
 * Nested RecyclerLifecycleDelegate and ViewDelegate children are attached to the group's activity
 * or fragment and its host before the base class registers them.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.CombinedAdapter;
import com.tencent.component.ui.widget.recyclerView.DelegateAdapter;
import com.tencent.component.ui.widget.recyclerView.SingleViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Use in recyclerView controller group
 * 
 */
public class RecyclerControllerGroup extends RefreshableGroupController<RecyclerView, RecyclerView.Adapter> {
	/**
	 * Kept here because nested delegates are attached with the same host the group reports to.
	 */
	private RefreshHost host;
	
	public RecyclerControllerGroup(CombinedAdapter combinedAdapter, boolean stableIds, RefreshHost refreshHost, Activity activity) {
		super(new RecyclerAdapterHolder(combinedAdapter, stableIds), refreshHost, activity);
		this.host = refreshHost;
	}
	
	public RecyclerControllerGroup(CombinedAdapter combinedAdapter, boolean stableIds, RefreshHost refreshHost, Fragment fragment) {
		super(new RecyclerAdapterHolder(combinedAdapter, stableIds), refreshHost, fragment);
		this.host = refreshHost;
	}
	
	/**
	 * Iterates a copy of the delegate list and returns the first delegate whose resolved adapter
	 * is the same instance as the argument, or null when none matches.
	 */
	public BaseDelegate findController(RecyclerView.Adapter adapter2) {
		Iterator<?> iterator = new ArrayList(getDelegates()).iterator();
		BaseDelegate baseDelegate;
		do {
			if (!iterator.hasNext()) {
				baseDelegate = null;
				break;
			}
			baseDelegate = (BaseDelegate)iterator.next();
		} while (adapter2 != this.adapter.getData(baseDelegate));
		return baseDelegate;
	}
	
	@Override
	public void addDelegate(BaseDelegate baseDelegate) {
		// A nested delegate gets this group's host and recycler view. The activity is used if one
		// is held, otherwise the fragment. The attach happens before super.addDelegate, so the
		// child already has its own group when the base class registers it.
		if (baseDelegate instanceof RecyclerLifecycleDelegate) {
			RecyclerView recyclerView = ((RecyclerAdapterHolder)this.adapter).recyclerView;
			RecyclerLifecycleDelegate recyclerLifecycleDelegate = (RecyclerLifecycleDelegate)baseDelegate;
			Activity activity = (this.activityRef != null) ? this.activityRef.get() : null;
			if (activity != null) {
				recyclerLifecycleDelegate.attachToActivity(false, this.host, activity);
				recyclerLifecycleDelegate.attachRecyclerView(recyclerView);
			} else {
				Fragment fragment = this.fragmentRef.get();
				if (fragment != null) {
					recyclerLifecycleDelegate.attachToFragment(false, this.host, fragment);
					recyclerLifecycleDelegate.attachRecyclerView(recyclerView);
				}
			}
		} else if (baseDelegate instanceof ViewDelegate) {
			Activity activity = (this.activityRef != null) ? this.activityRef.get() : null;
			if (activity != null)
				((ViewDelegate)baseDelegate).attach(this.host, activity);
			else {
				Fragment fragment = this.fragmentRef.get();
				if (fragment != null)
					((ViewDelegate)baseDelegate).attach(this.host, fragment);
			}
		}
		super.addDelegate(baseDelegate);
	}
	
	/**
	 * Maps controllers to rows of the CombinedAdapter. itemViews records the SingleViewAdapter
	 * that wraps each view-based or not-yet-ready controller, so that row can be found or removed
	 * later.
	 */
	static class RecyclerAdapterHolder implements ControllerAdapter<RecyclerView, RecyclerView.Adapter> {
		CombinedAdapter adapterGroup;
		
		private HashMap<BaseDelegate, SingleViewAdapter> itemViews;
		
		/**
		 * Set by bindView and read by the outer group when it attaches nested delegates.
		 */
		private RecyclerView recyclerView;
		
		private boolean stableIds;
		
		public RecyclerAdapterHolder(CombinedAdapter combinedAdapter, boolean stableIds) {
			this.itemViews = new HashMap();
			this.adapterGroup = combinedAdapter;
			this.stableIds = stableIds;
		}
		
		@Override
		public void attachController(BaseDelegate controller) {
			if (controller != null) {
				// Only Refreshable2 controllers are accepted, the same rule the group enforces.
				if (!(controller instanceof Refreshable2))
					throw new UnsupportedOperationException("Not support controller :" + controller.getClass().getName() + ".Please use IRefreshableUIController instead.");
				Object object = controller.getView();
				if (object != null) {
					attachItem(object, controller, -1);
				} else {
					// view not ready yet: reserve a slot and fill it in when the view arrives
					SingleViewAdapter singleViewAdapter = new SingleViewAdapter(null);
					this.adapterGroup.addAdapter(singleViewAdapter);
					this.itemViews.put(controller, singleViewAdapter);
					controller.setListener(new AdapterAddCallback(this, singleViewAdapter, controller));
				}
			}
		}
		
		/**
		 * Position -1 appends; a non-negative position inserts there, e.g. 2 makes the row the
		 * third adapter. An adapter goes in as it is and is not tracked in itemViews. A View is
		 * wrapped, tracked and given a listener that puts later views into the same wrapper. Any
		 * other object is ignored.
		 */
		final void attachItem(Object newView, BaseDelegate controller, int position) {
			if (newView instanceof RecyclerView.Adapter) {
				if (position >= 0)
					this.adapterGroup.insertAdapter(position, (RecyclerView.Adapter)newView);
				else
					this.adapterGroup.addAdapter((RecyclerView.Adapter)newView);
			} else if (newView instanceof View) {
				SingleViewAdapter singleViewAdapter = new SingleViewAdapter((View)newView);
				this.itemViews.put(controller, singleViewAdapter);
				if (position >= 0)
					this.adapterGroup.insertAdapter(position, singleViewAdapter);
				else
					this.adapterGroup.addAdapter(singleViewAdapter);
				controller.setListener(new ViewAttachCallback(this, singleViewAdapter));
			}
		}
		
		@Override
		public void detachController(BaseDelegate controller) {
			if (controller != null) {
				Object object = controller.getView();
				// Removes whatever attachController added: the adapter itself, the view's wrapper,
				// or the reserved empty slot together with its listener.
				if (object != null) {
					if (object instanceof RecyclerView.Adapter) {
						this.adapterGroup.removeAdapter((RecyclerView.Adapter)object);
					} else if (object instanceof View) {
						SingleViewAdapter singleViewAdapter = this.itemViews.remove(controller);
						if (singleViewAdapter != null)
							this.adapterGroup.removeAdapter(singleViewAdapter);
					}
				} else {
					SingleViewAdapter singleViewAdapter = this.itemViews.remove(controller);
					if (singleViewAdapter != null) {
						this.adapterGroup.removeAdapter(singleViewAdapter);
						controller.setListener(null);
					}
				}
			}
		}
		
		/**
		 * Returns the combined position of the controller's adapter or wrapper, or -1 when the
		 * controller is null, has no view yet, or has no tracked wrapper.
		 */
		@Override
		public int indexOf(BaseDelegate controller) {
			RecyclerView.Adapter adapter = null;
			if (controller != null) {
				Object object = controller.getView();
				if (object != null) {
					if (object instanceof RecyclerView.Adapter) {
						adapter = (RecyclerView.Adapter)object;
					} else if (object instanceof View) {
						adapter = this.itemViews.get(controller);
					}
				}
				if (this.adapterGroup != null && adapter != null)
					return AdapterPositions.recyclerPosition(this.adapterGroup, adapter);
			}
			return -1;
		}
		
		@Override
		public void bindView(RecyclerView recyclerView) {
			this.recyclerView = recyclerView;
		}
		
		@Override
		public RecyclerView.Adapter getData(BaseDelegate controller) {
			return resolveAdapter(controller);
		}
		
		/**
		 * A ViewDelegate resolves to its tracked wrapper. A RecyclerAdapterController resolves to
		 * its adapter, unwrapped when that is a DelegateAdapter, so callers compare against the
		 * inner adapter. Anything else resolves to null.
		 */
		public RecyclerView.Adapter resolveAdapter(BaseDelegate controller) {
			if (controller instanceof ViewDelegate)
				return this.itemViews.get(controller);
			if (controller instanceof RecyclerAdapterController) {
				RecyclerView.Adapter adapter = ((RecyclerAdapterController)controller).getView();
				if (adapter != null) {
					if (adapter instanceof DelegateAdapter)
						adapter = ((DelegateAdapter)adapter).getWrappedAdapter();
					return adapter;
				}
			}
			return null;
		}
	}
}

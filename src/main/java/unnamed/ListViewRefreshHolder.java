package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;

/**
 * Use in listView controller group: each controller's adapter, or its view as one row, is a
 * section of the group's {@link AdapterFactory}.
 */
public class ListViewRefreshHolder extends RefreshableGroupController<ListView, ListAdapter> {
	/**
	 * Kept so that nested delegates can be attached to the same host.
	 */
	private RefreshHost host;

	public ListViewRefreshHolder(AdapterFactory adapterFactory, boolean stableIds, RefreshHost refreshHost, Activity activity) {
		super(new ListViewAdapterHelper(adapterFactory, stableIds), refreshHost, activity);
		this.host = refreshHost;
	}

	public ListViewRefreshHolder(AdapterFactory adapterFactory, boolean stableIds, RefreshHost refreshHost, Fragment fragment) {
		super(new ListViewAdapterHelper(adapterFactory, stableIds), refreshHost, fragment);
		this.host = refreshHost;
	}

	@Override
	public void addDelegate(BaseDelegate baseDelegate) {
		// Nested groups share this group's ListView and host, and view delegates get the host
		// before they are registered, as in RecyclerControllerGroup.
		Activity activity = (this.activityRef != null) ? this.activityRef.get() : null;
		Fragment fragment = (this.fragmentRef != null) ? this.fragmentRef.get() : null;
		if (baseDelegate instanceof ListLifecycleDelegate) {
			ListView listView = ((ListViewAdapterHelper) this.adapter).listView;
			ListLifecycleDelegate lifecycleDelegate = (ListLifecycleDelegate) baseDelegate;
			if (activity != null) {
				lifecycleDelegate.attachToActivity(false, this.host, activity);
				lifecycleDelegate.attachListView(listView);
			} else if (fragment != null) {
				lifecycleDelegate.attachToFragment(false, this.host, fragment);
				lifecycleDelegate.attachListView(listView);
			}
		} else if (baseDelegate instanceof ViewDelegate && !((ViewDelegate) baseDelegate).isAttached()) {
			if (activity != null) {
				((ViewDelegate) baseDelegate).attach(this.host, activity);
			} else if (fragment != null) {
				((ViewDelegate) baseDelegate).attach(this.host, fragment);
			}
		}
		super.addDelegate(baseDelegate);
	}

	static class ListViewAdapterHelper implements ControllerAdapter<ListView, ListAdapter> {
		final AdapterFactory adapterGroup;

		/**
		 * The row wrapper of each delegate whose view is a plain View, or whose view is not yet
		 * known.
		 */
		private final HashMap<BaseDelegate, ViewRefresher> itemViews = new HashMap<BaseDelegate, ViewRefresher>();

		ListView listView;

		private final boolean stableIds;

		ListViewAdapterHelper(AdapterFactory adapterFactory, boolean stableIds) {
			this.adapterGroup = adapterFactory;
			this.stableIds = stableIds;
		}

		@Override
		public void attachController(final BaseDelegate controller) {
			if (controller == null) {
				return;
			}
			Object view = controller.getView();
			if (view instanceof ListAdapter) {
				adapterGroup.addAdapter((ListAdapter) view);
				return;
			}
			final ViewRefresher row = new ViewRefresher(view instanceof View ? (View) view : null);
			itemViews.put(controller, row);
			adapterGroup.addAdapter(row);
			if (view != null) {
				controller.setListener(new ViewCallbackAdapter(this, row));
				return;
			}
			// No view yet: the empty row keeps the section's place until the adapter or view
			// arrives.
			controller.setListener(new BaseDelegate.ViewChangeListener() {
				@Override
				public void onViewChanged(Object oldView, Object newView) {
					if (newView instanceof ListAdapter && itemViews.remove(controller) == row) {
						adapterGroup.replaceAdapter(row, (ListAdapter) newView);
					} else if (!(newView instanceof ListAdapter)) {
						row.refresh((View) newView);
					}
				}
			});
		}

		@Override
		public void detachController(BaseDelegate controller) {
			if (controller == null) {
				return;
			}
			ViewRefresher row = itemViews.remove(controller);
			if (row != null) {
				adapterGroup.removeAdapter(row);
			} else if (controller.getView() instanceof ListAdapter) {
				adapterGroup.removeAdapter((ListAdapter) controller.getView());
			}
		}

		/**
		 * The position of the delegate's first row within the group, or -1.
		 */
		@Override
		public int indexOf(BaseDelegate controller) {
			ListAdapter adapter = getData(controller);
			return adapter != null ? AdapterPositions.adapterPosition(adapterGroup, adapter) : -1;
		}

		@Override
		public void bindView(ListView listView) {
			this.listView = listView;
		}

		@Override
		public ListAdapter getData(BaseDelegate controller) {
			ViewRefresher row = itemViews.get(controller);
			if (row != null) {
				return row;
			}
			Object view = controller != null ? controller.getView() : null;
			return view instanceof ListAdapter ? (ListAdapter) view : null;
		}
	}
}

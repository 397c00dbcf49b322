/*
 * Fills a slot reserved in a combined recycler adapter once a controller's view arrives, swapping
 * the empty SingleViewAdapter for the real view or adapter at the same index.
 */
package unnamed;

import com.tencent.component.ui.widget.recyclerView.SingleViewAdapter;

class AdapterAddCallback implements BaseDelegate.ViewChangeListener {
	final RecyclerControllerGroup.RecyclerAdapterHolder adapterHolder;
	final BaseDelegate controller;
	final SingleViewAdapter itemHolder;

	AdapterAddCallback(
			RecyclerControllerGroup.RecyclerAdapterHolder adapterHolder,
			SingleViewAdapter itemHolder, BaseDelegate controller) {
		this.adapterHolder = adapterHolder;
		this.itemHolder = itemHolder;
		this.controller = controller;
	}

	@Override
	public void onViewChanged(Object oldView, Object newView) {
		// A null new view leaves the reserved slot in place, so the row stays empty until a
		// non-null view is reported.
		if (newView != null) {
			// replace the placeholder at its position with the real view
			int index = AdapterPositions.recyclerIndex(
					this.adapterHolder.adapterGroup, this.itemHolder);
			this.adapterHolder.adapterGroup.removeAdapter(this.itemHolder);
			this.adapterHolder.attachItem(newView, this.controller, index);
		}
	}
}

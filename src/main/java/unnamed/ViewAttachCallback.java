/*
 * Keeps a view-based recycler row in place when its controller's view changes, by putting the new
 * view into the same SingleViewAdapter; the old view is not used.
 */
package unnamed;

import android.view.View;

import com.tencent.component.ui.widget.recyclerView.SingleViewAdapter;

class ViewAttachCallback implements BaseDelegate.ViewChangeListener<View> {
	final RecyclerControllerGroup.RecyclerAdapterHolder adapterHolder;
	final SingleViewAdapter itemHolder;

	ViewAttachCallback(
			RecyclerControllerGroup.RecyclerAdapterHolder adapterHolder,
			SingleViewAdapter itemHolder) {
		this.adapterHolder = adapterHolder;
		this.itemHolder = itemHolder;
	}

	@Override
	public void onViewChanged(View oldView, View refresher) {
		itemHolder.setView(refresher);
	}
}

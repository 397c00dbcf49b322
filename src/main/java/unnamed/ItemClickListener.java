/*
 * Forwards item taps from the FriendlyRecyclerView to the controller's onItemClick. The cast to
 * ItemViewHolder holds for holders created by HorizontalItemAdapter.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;

class ItemClickListener implements FriendlyRecyclerView.OnItemClickListener {
    final BaseHorizontalListController controller;

    ItemClickListener(BaseHorizontalListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(FriendlyRecyclerView parent, View view, RecyclerView.ViewHolder vh, int pos) {
        controller.onItemClick(parent, view, (BaseHorizontalListController.ItemViewHolder) vh, pos);
    }
}

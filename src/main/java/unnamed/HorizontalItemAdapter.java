/*
 * RecyclerView adapter that lets a BaseHorizontalListController decide each item. It asks the
 * controller to create the view, wraps it in the controller's ItemViewHolder, which fills the view
 * fields, rounds the image corners by 4 dp, and hands binding to bindItem. getItemDataCount uses
 * the controller's maximum when it is zero or more, and the base adapter's own data count
 * otherwise, so a return of 0 shows no items.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.utils.DisplayUtils;

class HorizontalItemAdapter extends BaseRecyclerAdapter {
    final BaseHorizontalListController controller;

    HorizontalItemAdapter(BaseHorizontalListController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = controller.createItemView(parent, viewType);
        BaseHorizontalListController.ItemViewHolder vh = controller.new ItemViewHolder(itemView);
        vh.image.setRoundingConfig(RoundingConfig.fromRadius(DisplayUtils.dpToPx(controller.getActivity(), 4.0f)));

        return vh;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        controller.bindItem((BaseHorizontalListController.ItemViewHolder) holder, position);
    }

    @Override
    public int getItemDataCount() {
        final int maxCount = controller.getMaxItemCount();
        return (maxCount < 0 ? super.getItemDataCount() : maxCount);
    }
}

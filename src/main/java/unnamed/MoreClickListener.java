/*
 * Passes clicks on the strip's more button straight to the controller's onMoreClick.
 */
package unnamed;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final BaseHorizontalListController controller;

    MoreClickListener(BaseHorizontalListController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.onMoreClick(v);
    }
}

/*
 * Click handler for the expand footer; each click toggles the controller's expanded state.
 */
package unnamed;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final QuestionContentController controller;

    ExpandClickListener(QuestionContentController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.toggleExpand();
    }
}

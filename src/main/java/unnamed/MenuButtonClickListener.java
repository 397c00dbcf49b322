package unnamed;

import android.view.View;

import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;

/**
 * Opens the page's right-hand menu when the title bar button is tapped.
 */
class MenuButtonClickListener implements View.OnClickListener {
    final UiJsHandler handler;
    final ActionSheetDialog dialog;

    MenuButtonClickListener(UiJsHandler handler, ActionSheetDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.show();
    }
}

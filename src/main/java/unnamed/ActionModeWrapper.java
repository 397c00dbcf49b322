/*
 * Implements a support-library ActionMode on top of an ActionBarContextView. Title, subtitle,
 * title-optional state and custom view go straight to the bar. The menu is a MenuBuilder whose
 * callbacks come back here and are forwarded to the client ActionMode.Callback. invalidate re-runs
 * onPrepareActionMode on that same menu, and finish calls onDestroyActionMode once, guarded by
 * titleSet.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ActionBarContextView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionMode implements
        MenuBuilder.Callback {
    private Context context;
    private ActionBarContextView actionBarView;
    private ActionMode.Callback callback;
    private MenuBuilder menu;
    private boolean focusable;
    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * once the view has been collected or when none was set.
     */
    private WeakReference<View> customViewRef;
    /**
     * Set by the first finish call; later calls skip both the accessibility event and the destroy
     * callback.
     */
    private boolean titleSet;

    public ActionModeWrapper(Context context, ActionBarContextView actionBarView, ActionMode.Callback callback, boolean focusable) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;
        // The menu is built on the bar's context, not the constructor's context. Registering this
        // as its callback routes item selection and mode changes back through onMenuItemSelected
        // and onMenuModeChange.
        menu = new MenuBuilder(actionBarView.getContext())
                .setDefaultShowAsAction(1);
        menu.setCallback(this);
        this.focusable = focusable;
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the string with the constructor's context, then goes through the CharSequence
        // overload so the bar gets the text.
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean visible) {
        // Keeps the superclass hint and the bar's own title-optional flag in step, since
        // isTitleOptional reads only the bar.
        super.setTitleOptionalHint(visible);
        actionBarView.setTitleOptional(visible);
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        actionBarView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public void invalidate() {
        // Passes the one long-lived MenuBuilder, so the callback edits the menu in place rather
        // than getting a fresh one.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public void finish() {
        if (!titleSet) {
            titleSet = true;
            actionBarView.sendAccessibilityEvent(32);
            callback.onDestroyActionMode(this);
        }

    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, on the same context as the menu.
        return new MenuInflater(actionBarView.getContext());
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Re-prepares the items before the overflow is shown, so the callback can update them for
        // the new mode.
        invalidate();
        actionBarView.showOverflowMenu();
    }
}

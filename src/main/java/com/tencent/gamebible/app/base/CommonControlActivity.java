/*
 * Wraps the activity lifecycle with a lazily built loading dialog, toasts handed to post through
 * ToastRunnable, and key handling that offers each key press to registered listeners before the
 * default handling. While isPageTrackingEnabled holds, onResume opens and onPause closes a stay
 * report keyed by getPageName and carrying pageParams. Page id, report id and module id all fall
 * back to getPageName, which by default is the class's simple name.
 */
package com.tencent.gamebible.app.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.core.base.Finishable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

/**
 * 通用控制Activity: 加载框、Toast、按键监听和页面统计
 */
public class CommonControlActivity extends ViewControllerActivity implements NamedItem, Finishable {

    /**
     * 按键监听, 返回true表示事件已消费
     */
    public interface KeyEventListener {
        boolean onKeyEvent(Activity activity, int keyCode, KeyEvent keyEvent);
    }

    /**
     * Reused by {@link ToastRunnable}, so a new toast replaces the one showing.
     */
    Toast toast;

    /**
     * Built on the first showLoading and reused afterwards; it stays null until then, which is why
     * the dismiss and query methods check it.
     */
    private LoadingDialog loadingDialog;

    /**
     * addKeyEventListener keeps this list free of nulls and duplicates and in the order listeners
     * were added.
     */
    private final List<KeyEventListener> keyEventListeners = new ArrayList<KeyEventListener>();

    /**
     * Appended to the page name of the stay report, in the order they were added.
     */
    private final LinkedHashMap<String, String> pageParams = new LinkedHashMap<String, String>();

    @Override
    protected void onResume() {
        super.onResume();
        if (isPageTrackingEnabled()) {
            AccessReportManager.getBeaconReporter().reportEventWithMap(this, getPageName(), pageParams);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPageTrackingEnabled()) {
            // The end call must carry the same page name and params as the start call in onResume,
            // so getPageName should not change between the two.
            AccessReportManager.getBeaconReporter().endEventWithMap(this, getPageName(), pageParams);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it is not left attached to
        // a dead window.
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Whether this page's stay is reported between onResume and onPause.
     */
    protected boolean isPageTrackingEnabled() {
        return true;
    }

    public void addPageParam(String key, Object value) {
        // A null value is stored as the text "null". A repeated key replaces its value but keeps
        // its first position in the order.
        pageParams.put(key, String.valueOf(value));
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        // A finishing activity shows no dialog, since its window is going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        // A second call only updates the message of a dialog that is already showing.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * Screens without an action bar have nothing to hide; ActionBarActivity hides its bar.
     */
    public void setActionBarVisible(boolean visible) {
    }

    public void showToast(String text) {
        // Null or empty text shows nothing, which also applies to showToastRes with an empty
        // string.
        if (!TextUtils.isEmpty(text)) {
            post(new ToastRunnable(this, text, Toast.LENGTH_SHORT));
        }
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    public void addKeyEventListener(KeyEventListener listener) {
        if (listener != null && !keyEventListeners.contains(listener)) {
            keyEventListeners.add(listener);
        }
    }

    /**
     * Hands the key to the listeners in the order they were added; the first that consumes it
     * ends the dispatch.
     */
    protected boolean dispatchKeyListeners(int keyCode, KeyEvent event) {
        // The loop runs over a copy, so a listener may add listeners during dispatch without
        // breaking the iteration.
        for (KeyEventListener listener : new ArrayList<KeyEventListener>(keyEventListeners)) {
            if (listener.onKeyEvent(this, keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default handling runs only when no listener consumes the key.
        return dispatchKeyListeners(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * 统计用的页面名, 默认是类名
     */
    @Override
    public String getPageName() {
        return getDefaultPageName();
    }

    protected String getDefaultPageName() {
        return getClass().getSimpleName();
    }

    /**
     * 上一级页面名
     */
    @Override
    public String getSubtitle() {
        return null;
    }

    public String getPageId() {
        return getPageName();
    }

    public String getReportPageId() {
        // getReportPageId calls getPageId, which calls getPageName, so overriding getPageName
        // changes all three unless a subclass overrides a link in between.
        return getPageId();
    }

    public String getPageModuleId() {
        return getPageName();
    }
}

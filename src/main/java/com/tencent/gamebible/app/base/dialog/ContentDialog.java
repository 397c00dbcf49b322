/*
 * Dialog that installs a shared frame layout, dims what is behind it and sets its width to 80% of
 * the screen width. Every setContentView overload is redirected into an inner container, so
 * subclasses supply only the body while the frame stays in place.
 */
package com.tencent.gamebible.app.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.gamebible.R;

/**
 * 自定义全局内容对话框
 */
public class ContentDialog extends BaseDialog {

    protected Window window;

    private ViewGroup contentContainer;
    static final String TAG = ContentDialog.class.getSimpleName();

    public ContentDialog(Context context) {
        super(context);
        initWindow();
    }

    protected ContentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow();
    }

    public View getContentContainer() {
        return contentContainer;
    }


    private void initWindow() {
        getContext().setTheme(R.style.eo);
        // super is needed here because the overridden setContentView only fills the container, and
        // the container does not exist until this frame is set and f9 is looked up.
        super.setContentView(R.layout.eb);
        contentContainer = (ViewGroup) findViewById(R.id.f9);
        window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.6f);
        // For example, a display 1080 pixels wide gives a width of 864 pixels; the height wraps
        // the content.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload replaces whatever the container held, so only the last body set is shown.
        contentContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, params);
    }

}

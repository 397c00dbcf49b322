/*
 * Fragment base that can find its host activity's action bar. The host, subtitle and new-intent
 * hooks are empty defaults that subclasses override.
 */
package com.tencent.gamebible.app.base;

import android.content.Intent;

/**
 * 带有ActionBar的Fragment
 *
 */
public class ActionBarFragment extends BaseViewFragment {

    public void onNewIntent(Intent data) {
    }

    public String getHost() {
        return "";
    }

    /**
     * 获取标题
     *
     * @return
     */
    public String getSubtitleText() {
        return null;
    }

    /**
     * 获取宿主Activity的actionbar
     *
     * @return action bar实例
     */
    public ActionBar getActionBar() {
        // Returns null when the fragment is detached, because getActivity is then null, or when
        // the activity is not an ActionBarActivity, so callers must check the result.
        if (getActivity() instanceof ActionBarActivity) {
            return ((ActionBarActivity) getActivity()).getTitleBar();
        }
        return null;
    }

}

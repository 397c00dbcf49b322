/*
 * A Runnable posted by delayShowKeyboard that opens the soft keyboard on the search bar's edit
 * text; the null checks happen in delayShowKeyboard before posting.
 */
package com.tencent.gamebible.search;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.InputMethodUtils;

/**
 * 显示键盘
 */
class ShowKeyboardTask implements Runnable {
    final SearchActivity activity;

    ShowKeyboardTask(SearchActivity a) {
        activity = a;
    }
    @Override
    public void run() {
        InputMethodUtils.showSoftInput(ComponentContext.getContext(), activity.mSearchBar.getEdittextView());
    }
}

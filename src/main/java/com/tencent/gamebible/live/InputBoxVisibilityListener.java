/*
 * Keeps a LiveRoomFragment in step with its chat input box. It records whether the box is shown;
 * when the box hides, it leaves input mode and closes the soft keyboard for the fragment's edit
 * field.
 */
package com.tencent.gamebible.live;

import com.tencent.component.utils.InputMethodUtils;

import unnamed.ConditionalLog;

/**
 * 聊天输入框显示与隐藏时的监听器<p/>
 */
class InputBoxVisibilityListener implements InputBoxLayout.InputBoxListener{
    final LiveRoomFragment fragment;

    InputBoxVisibilityListener(final LiveRoomFragment liveRoomFragment) {
        fragment = liveRoomFragment;
    }

    @Override
    public void onToggled(boolean isShow) {
        ConditionalLog.debug(LiveRoomFragment.TAG, "isShow:");
        fragment.inputActive = isShow;
        if(!isShow) {
            fragment.setInputMode(isShow);
            InputMethodUtils.hideSoftInput(fragment.getActivity(), fragment.inputEdit);
        }
    }
}

/*
 * Handles the reply to a wear request sent from a right-column medal button, with the same steps
 * as the left-column callback. Success marks the clicked medal worn, clears the flag on items with
 * other ids, shows a toast and redraws; errors only show the message.
 */
package com.tencent.gamebible.medal;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TPlayerMedalInfo;

class RightAdornCallback extends ActivityRequestCallback {
    final RightAdornListener listener;
    RightAdornCallback(RightAdornListener listener, Finishable finishable) {
        super(finishable);
        this.listener = listener;
    }

    @Override
    protected void handleResult(int requestCode, RequestType type, Object data,
                                Object... params) {
      listener.info.isAdorn = true;
      for(TPlayerMedalInfo ti : listener.adapter.getItems()) {
          if (ti.id != listener.info.id) {
              ti.isAdorn = false;
          }               
      }
      DisplayUtils.showToast("佩戴成功");
      // Redraw after the flags change so each row rebinds its button state.
      listener.adapter.notifyDataSetChanged();
    }

    @Override
    protected void handleError(int requestCode, RequestType type,
                               int errorCode, String errorMsg, Object... params) {
        DisplayUtils.showToast(errorMsg);
    }
}

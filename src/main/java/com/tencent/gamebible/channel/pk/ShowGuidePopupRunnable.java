/*
 * Shows the PK task guide popup once for each logged-in user, placed above an anchor view. It
 * first checks a per-user preference flag, that the task view is shown, and that its context is an
 * Activity that is not finishing. It then records the flag, inflates the popup and stores it on
 * the task view, where the two click listeners it installs can dismiss it.
 */
package com.tencent.gamebible.channel.pk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.login.LoginManager;

import unnamed.PreferenceHelper;
import unnamed.Logger2;

class ShowGuidePopupRunnable implements Runnable {
    final View anchorView;
    final PKTaskView taskView;

    ShowGuidePopupRunnable(final PKTaskView taskView, final View anchorView) {
        this.taskView = taskView;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        final Context context = this.taskView.getContext();
        final SharedPreferences preferencesForId = PreferenceHelper.getPreferencesForId(context, LoginManager.getInstance().getCurrentUserId());
        final boolean shown = preferencesForId.getBoolean("Pk_channel_USER_GUIDE_shown", false);
        if (!shown && this.taskView.isShown() && context instanceof Activity && !((Activity) context).isFinishing()) {
            // The flag is committed synchronously before the popup is shown, so a later run for
            // the same user skips it even if this popup is dismissed at once.
            preferencesForId.edit().putBoolean("Pk_channel_USER_GUIDE_shown", true).commit();
            Logger2.log("show pk guide popupWindow. or cancle, shown=", shown);
            final View inflate = LayoutInflater.from(this.anchorView.getContext()).inflate(R.layout.cn, (ViewGroup) null);
            this.taskView.popupWindow = new PopupWindow(inflate, -2, -2, true);
            inflate.setOnClickListener(new DismissGuidePopupClickListener(this));
            inflate.findViewById(R.id.ow).setOnClickListener(new OpenRuleDismissGuideClickListener(this));
            this.taskView.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            this.taskView.popupWindow.setTouchable(true);
            // showAsDropDown places the popup below the anchor, so subtracting the anchor height
            // plus 67dp lifts the popup's top 67dp above the anchor. A 40px anchor at 2x density
            // gives -(40 + 134) = -174.
            final int n = -(this.anchorView.getHeight() + DisplayUtils.dpToPx(this.taskView.getContext(), 67.0f));
            final int[] array = new int[2];
            this.anchorView.getLocationOnScreen(array);
            Logger2.log(this.anchorView.getId(), "x:", array[0], "y:", array[1], "YOffset:", n);
            this.taskView.popupWindow.showAsDropDown(this.anchorView, 0, n);
        }
    }
}

/*
 * Request callback that fills a ShareView with the fetched share info, or closes the hosting
 * Activity when the fetch fails. On success the background image is always loaded from picUrl. The
 * description and the user line are set only when the text is non-empty. The user line is set only
 * when a user is logged in. The Finishable passed to the constructor goes to the
 * ActivityRequestCallback base.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;

class ShareInfoCallback extends ActivityRequestCallback<GameShareInfoLoader.GameShareInfo> {

    final ShareView shareView;

    ShareInfoCallback(ShareView shareView, Finishable controller) {
        super(controller);
        this.shareView = shareView;
    }

    @Override
    public void handleResult(int transactionId, RequestType type, GameShareInfoLoader.GameShareInfo gameShareInfo, Object[] customArgs) {
        updateShareView(transactionId, type, gameShareInfo, customArgs);
    }

    public void updateShareView(int transactionId, RequestType type, GameShareInfoLoader.GameShareInfo gameShareInfo, Object... customArgs) {
        // The picture URL is passed on even when it is null or empty; the text check below does
        // not guard it.
        shareView.vGameBackground.loadImage(gameShareInfo.picUrl);
        // When the text is empty, both the description view and the user view keep whatever they
        // showed before.
        if(!TextUtils.isEmpty(gameShareInfo.text)) {
            shareView.vGameDes.setText(gameShareInfo.text);
            BibleUserInfo currentUser = LoginManager.getInstance().getCurrentUser();
            if(currentUser != null) {
                String nickName = currentUser.getNickName();
                // The nickname follows an em dash and a space, so a user with nickname "abc" is
                // shown as "— abc".
                shareView.vUser.setText("— " + nickName);
            }
        }
    }

    @Override
    public void handleError(int transactionId, RequestType type, int code, String message, Object... customArgs) {
        DisplayUtils.showToast("获取分享信息失败，请重试");
        //关闭页面
        Context context = shareView.getContext();
        // The view is closed only when its context is an Activity; in any other context the user
        // sees only the toast.
        if(context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

/*
 * Resumes the quiz after login. On success it runs the same status check and navigation as
 * AnswerNavigator.checkAndStart and records today's date as the home banner's last click.
 * Cancelling the login does nothing.
 */
package com.tencent.gamebible.answer;

import android.content.Context;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.home.HomeBannerController;
import com.tencent.gamebible.login.LoginRouter;

final class LoginAnswerCallback implements LoginRouter.LoginCallback{
        final Context context;
        final int mode;

        LoginAnswerCallback(Context context, int mode) {
            this.context = context;
            this.mode = mode;
        }

        @Override
        public void onLoginSuccess() {
            AnswerNavigator.checkAndStart(context, mode);

            HomeBannerController.saveLastClickData(InputMethodUtils.getTodayDate(), context);
        }

        @Override
        public void onLoginCancel() {

        }

    }

package com.tencent.gamebible;

import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;

/** The signed-in user of a test: the user and a ticket saved, as a finished login leaves them. */
public final class TestAccount {
    private TestAccount() {
    }

    public static void signIn(long userId) {
        BibleUserInfo me = new BibleUserInfo();
        me.userId = userId;
        me.ticket = new Ticket();
        me.ticket.accessTokenData = new byte[] {1};
        LoginManager.getInstance().init();
        LoginManager.getInstance().saveUserInfo(me);
    }
}

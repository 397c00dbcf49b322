/*
 * Builds a login dialog that shows the current user's avatar and nickname, and passes taps on two
 * buttons to an ActionListener through a shared ViewClickHandler. The listener can be set after
 * construction because the handler reads it only when a tap arrives.
 */
package com.tencent.gamebible.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

class LoginView extends BaseLoginDialog {

    public interface ActionListener {
        void onPrimaryClick();
        void onSecondaryClick();
    }

    private AvatarImageView avatarView;
    private TextView nicknameView;

    ActionListener actionListener;

    /**
     * Field initializers run before the constructor body, so this handler already exists when
     * initViews attaches it to both buttons.
     */
    private View.OnClickListener clickHandler = new ViewClickHandler(this);


    public LoginView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.j7);

        avatarView = (AvatarImageView) findViewById(R.id.oq);
        nicknameView = (TextView) findViewById(R.id.j2);

        bindUserInfo();

        findViewById(R.id.sm).setOnClickListener(clickHandler);
        findViewById(R.id.a4a).setOnClickListener(clickHandler);
    }

    private void bindUserInfo() {
        BibleUserInfo info = LoginManager.getInstance().getCurrentUser();
        // With no current user, both views keep their layout defaults.
        if (info != null) {
            avatarView.loadAvatar(info.getUserIcon());
            nicknameView.setText(formatNickname(info.getNickName(), info.getAccountType()));
        }
    }

    /**
     * Puts the login type name in full-width parentheses: for example, name "Tom" and type name
     * "X" give "Tom（X）".
     */
    private static String formatNickname(String name, int loginType) {
        return String.format("%1$s（%2$s）", name, LoginManager.getLoginTypeName(loginType));
    }

    protected void setActionListener(ActionListener listener) {
        actionListener = listener;
    }
}

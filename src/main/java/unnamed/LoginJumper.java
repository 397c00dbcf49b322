/*
 * Opens the login page for any sub-module and passes it the "code" param as the invitation code
 * after logging it. The code may be null. jump always returns true.
 */
package unnamed;

import android.content.Context;

import com.tencent.gamebible.login.LoginActivity;

import java.util.HashMap;

public class LoginJumper implements com.tencent.gamebible.jump.Jumper {

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        String invitationCode = params.get("code");
        
        LegacyLog.info("LoginJumper", "invitation code from schema :" + invitationCode);
        LoginActivity.start(context, null, 0, invitationCode);
        return true;
    }

}

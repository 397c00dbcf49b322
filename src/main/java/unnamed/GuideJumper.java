/*
 * Opens the operation activity page for the "guide" sub-module and does nothing for others. jump
 * returns true either way.
 */
package unnamed;

import android.content.Context;

import com.tencent.gamebible.app.operation.activity.OperationActivityActivity;
import com.tencent.gamebible.jump.Jumper;

import java.util.HashMap;

public class GuideJumper implements Jumper {

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        if ("guide".equals(subModule)) {
            OperationActivityActivity.start(context);
        }
        return true;
    }

}

package unnamed;

import android.content.Context;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.jump.Jumper;

import java.util.HashMap;

public class GameJumper implements Jumper {

    private static final String logTag = GameJumper.class.getSimpleName();

    @Override
    public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
        // Returns true whenever id is present, even if the subModule opens nothing.
        String id = params.get("id");
        if (id != null) {
            ConditionalLog.debug(logTag, String.format("tomas id=%s", id));
            if ("detail".equals(subModule)) {
                // Starts from ComponentContext, not the passed context. id must be a decimal long.
                GameDetailActivity.start(ComponentContext.getContext(), Long.parseLong(id));
            }
            return true;
        }
        return false;
    }
}

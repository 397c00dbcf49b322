/*
 * Opens the game detail page for the "detail" sub-module when params carries an id. jump returns
 * true whenever id is present, even for another sub-module or an id that cannot be parsed. It
 * returns false only when id is absent.
 */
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
        // Only presence is checked here, so an empty string still counts as present and then fails
        // to parse.
        String id = params.get("id");
        if (id != null) {
            ConditionalLog.debug(logTag, String.format("tomas id=%s", id));
            if ("detail".equals(subModule)) {
                // Starts from ComponentContext, not the passed context. A non-numeric id is logged,
                // and no page opens.
                try {
                    GameDetailActivity.start(ComponentContext.getContext(), Long.parseLong(id));
                } catch (NumberFormatException e) {
                    LegacyLog.errorWithThrowable(logTag, "game id is illegal " + e.getMessage(), e);
                }
            }
            return true;
        }
        return false;
    }
}

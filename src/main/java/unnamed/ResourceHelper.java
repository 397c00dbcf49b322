/*
 * Looks up colors and drawables through a static ResourceProvider when one is set, and otherwise
 * directly from the Context's Resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceHelper {
    private static float scale = -1.0f;
    private static ResourceProvider provider = null;

    /**
     * An implementation replaces where color and drawable ids are resolved for all callers of the
     * static getters.
     */
    public interface ResourceProvider {
        int getColor(Context context, int id);

        Drawable getDrawable(Context context, int id);
    }

    public static int getColor(Context context, int id) {
        return provider == null ? context.getResources().getColor(id) : provider.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return provider == null ? context.getResources().getDrawable(id) : provider.getDrawable(context, id);
    }
}

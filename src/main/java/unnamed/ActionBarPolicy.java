/*
 * Answers action-bar layout questions for one Context by reading resource values, the display
 * metrics, the platform version and the app's target SDK. No value is cached, so each call
 * reflects the configuration current at that moment, and get simply wraps the context in a new
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewConfigurationCompat;
import android.view.ViewConfiguration;

/**
 * get value for ActionBar from the system , etc {@link #getMaxActionButtons}
 */
public class ActionBarPolicy
{

    private ActionBarPolicy(Context context)
    {
        this.context = context;
    }

    public static ActionBarPolicy get(Context context)
    {
        return new ActionBarPolicy(context);
    }

    public int getMaxActionButtons()
    {
        return context.getResources().getInteger(R.integer.abc_max_action_buttons);
    }

    public boolean hasEmbeddedMenu()
    {
        // From KitKat on, the menu always counts as embedded; below that it is embedded only when
        // the device reports no permanent menu key.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return true;
        ViewConfiguration config = ViewConfiguration.get(context);
        return !ViewConfigurationCompat.hasPermanentMenuKey(config);
    }

    public int getHalfScreenWidth()
    {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Integer division drops an odd pixel, so a width of 1081 gives 540.
        return metrics.widthPixels / 2;
    }

    public boolean isEmbeddedTabs()
    {
        // Apps targeting API 16 or later read the current tab-embedding flag; older targets read
        // the pre-Jelly Bean variant of it.
        if(context.getApplicationInfo().targetSdkVersion >= 16)
            return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
        else
            return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs_pre_jb);
    }

    public int getActionBarHeight()
    {
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        // The fallback is 0 when the style gives no height.
        int n = typedArray.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        int result = n;
        // When tabs are not embedded the height is capped at the stacked maximum, so a height of
        // 56 with a cap of 48 gives 48.
        if(!isEmbeddedTabs())
            result = Math.min(n, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        // The array is recycled only after every read from it is done.
        typedArray.recycle();
        return result;
    }

    public boolean needsLegacyActionBar()
    {
        // Only apps targeting below API 14 get the legacy action bar.
        return context.getApplicationInfo().targetSdkVersion < 14;
    }

    public int getStackedTabMaxWidth()
    {
        return context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_stacked_tab_max_width);
    }

    private Context context;
}

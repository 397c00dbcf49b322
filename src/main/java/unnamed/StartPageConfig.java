package unnamed;

import android.content.res.Configuration;

import com.tencent.component.ComponentContext;

/**
 * Which home tab opens first: large screens start on discover.
 */
public class StartPageConfig {

    public static boolean isDiscoverFirst() {
        Configuration config = ComponentContext.getContext().getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }
}

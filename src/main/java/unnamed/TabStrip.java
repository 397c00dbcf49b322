package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row that holds a sliding tab bar's tabs, styled by the given theme attribute.
 */
public class TabStrip extends LinearLayout {

    public TabStrip(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
        setOrientation(HORIZONTAL);
    }
}

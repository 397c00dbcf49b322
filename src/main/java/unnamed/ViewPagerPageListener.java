/*
 * Marker type that adds nothing to ViewPager.OnPageChangeListener's page callbacks.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public interface ViewPagerPageListener extends ViewPager.OnPageChangeListener
{
}

package unnamed;

import android.view.View;

/**
 * An adapter row that draws itself into its current view.
 */
abstract class AdapterItem {
    View view;

    abstract void render();
}

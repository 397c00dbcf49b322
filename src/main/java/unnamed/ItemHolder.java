/*
 * Clears items while holding the list's own monitor.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHolder {
    ArrayList<Object> items = new ArrayList<Object>();

    public void clear() {
        synchronized (items) {
            items.clear();
        }
    }
}

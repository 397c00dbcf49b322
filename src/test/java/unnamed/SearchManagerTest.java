/*
 * Runs eleven saves and a padded repeat through the SearchManager instance, then checks the order,
 * the latest keyword and clearing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Search history: the latest keyword first, no repeats, at most ten, cleared on demand.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchManagerTest {

    @Test
    public void historyKeepsTheLatestTenKeywordsOnce() {
        SearchManager manager = SearchManager.getInstance();
        for (int i = 0; i < 11; i++) {
            manager.saveHistory("k" + i);
        }
        // k0 dropped out at the eleventh save; the trimmed k5 leaves its old place and goes first,
        // so k4 now follows k6.
        manager.saveHistory(" k5 ");
        assertEquals(Arrays.asList("k5", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2", "k1"),
                manager.getHistory());
        assertEquals("k5", manager.getKeyword());
        manager.clearHistory();
        // Clearing yields null, not an empty list.
        assertNull(manager.getHistory());
    }
}

/*
 * One page of user entries together with its page index, which starts at 0.
 */
package unnamed;

import java.util.ArrayList;

public class QuoraUserList {
    public ArrayList<QuoraUserData> items = null;
    public int pageIndex = 0;
}

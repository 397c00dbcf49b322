package unnamed;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The login tickets of each uin: the B2 ticket of the secure channel (and the one it replaced),
 * and the A2 ticket. A uin is logged in while it holds a B2 ticket.
 */
public class LoginStateChecker {
    private static final ConcurrentHashMap<Long, B2Ticket> b2Tickets = new ConcurrentHashMap<Long, B2Ticket>();
    private static final ConcurrentHashMap<Long, B2Ticket> oldB2Tickets = new ConcurrentHashMap<Long, B2Ticket>();
    private static final ConcurrentHashMap<Long, A2Ticket> a2Tickets = new ConcurrentHashMap<Long, A2Ticket>();

    public static boolean isLoggedIn(String uid, long uin) {
        return b2Tickets.containsKey(uin);
    }

    /**
     * The ticket being replaced is kept as the old one, so replies sent under it still decrypt.
     */
    public static void setB2Ticket(long uin, B2Ticket ticket, boolean keepOld) {
        B2Ticket old = b2Tickets.put(uin, ticket);
        if (keepOld && old != null) {
            oldB2Tickets.put(uin, old);
        }
    }

    public static B2Ticket getB2Ticket(long uin) {
        return b2Tickets.get(uin);
    }

    public static B2Ticket getOldB2Ticket(long uin) {
        return oldB2Tickets.get(uin);
    }

    public static A2Ticket getA2Ticket(long uin) {
        return a2Tickets.get(uin);
    }

    /**
     * The server changed the uin's ticket: the current one is dropped, so the next request logs in
     * again.
     */
    public static void onLoginStateChanged(long uin) {
        B2Ticket old = b2Tickets.remove(uin);
        if (old != null) {
            oldB2Tickets.put(uin, old);
        }
    }
}

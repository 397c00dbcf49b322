package unnamed;

/**
 * The server's clock as the start reply (cmd 1) gave it, in seconds, with the local clock read at
 * that moment; their difference corrects local times against the server's.
 */
public class ServerTime {

    private static volatile long serverTime;
    private static volatile long localTime;

    public static void setServerTimestamp(long seconds) {
        serverTime = seconds;
    }

    public static void setLastStartTime(long seconds) {
        localTime = seconds;
    }

    public static long getServerTime() {
        return serverTime;
    }

    public static long getLocalTime() {
        return localTime;
    }
}

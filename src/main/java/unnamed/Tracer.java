package unnamed;

/**
 * Timing notes of the WNS classes.
 */
public class Tracer {

    public static void trace(String text) {
        LogDispatcher.info("WnsTrace", text);
    }
}

package unnamed;

/**
 * A page as passed to BeaconReporter page events, given by its page name and subtitle.
 */
public interface NamedItem {
    String getPageName();
    String getSubtitle();
}

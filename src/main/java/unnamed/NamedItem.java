package unnamed;

/**
 * A page as passed to BeaconReporter page events, given by its title and subtitle.
 */
public interface NamedItem {
    String getTitle();
    String getSubtitle();
}

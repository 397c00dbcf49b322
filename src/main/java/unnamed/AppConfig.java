package unnamed;

/**
 * App-wide feature settings.
 */
public class AppConfig {

    /**
     * The game features of the Discover page (today's game, game collections) are on in this
     * build.
     */
    private static final boolean GAME_FEATURE_ENABLED = true;

    public static boolean isGameFeatureEnabled() {
        return GAME_FEATURE_ENABLED;
    }
}

package unnamed;

/**
 * Topic types the detail page shows: 0 pictext, 1 outlink, 2 video, 3 punch, 4 one-key punch,
 * 5 make-friends (as TopicViewFactory builds their content views).
 */
public class TopicDetailTypes {

    public static boolean isSupported(int type) {
        return type >= 0 && type <= 5;
    }
}

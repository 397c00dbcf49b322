/*
 * Builds mention tags: for example, uin 12345 and nickname "abc" give "<uin:12345,nickname:abc>".
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * uin工具类
 */
public class UinUtils {

    static final String LOG_TAG = UinUtils.class.getSimpleName();

    private static final Pattern PATTERN = Pattern.compile("<xml( )*color=\".*?\"*content=\".*?\"( )*/>");

    /**
     * 格式化@人的信息
     */
    public static String formatUserTag(long uin, String nickName) {
        // Plain string concatenation, so a null nickname appears as the text "null".
        return "<uin:" + uin + ",nickname:" + nickName + ">";
    }

}

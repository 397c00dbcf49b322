// Part of the wxop statistics SDK stand-in: a string is valid when it holds any text.
package unnamed;

public class StringUtil {

    public static boolean isValid(String s) {
        return s != null && s.length() > 0;
    }
}

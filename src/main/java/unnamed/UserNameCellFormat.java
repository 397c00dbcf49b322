package unnamed;

/**
 * A user's name as a rich-text name cell: the tag RichCellTextView shows as the clickable name.
 */
public class UserNameCellFormat {

    public static String format(long uid, String userName) {
        return AtTextHelper.buildAtTag(uid, userName);
    }
}

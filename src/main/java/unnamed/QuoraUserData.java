/*
 * Plain holder for one user entry: id, user info, text, image, count, highlight flag and status.
 */
package unnamed;

import com.tencent.gamebible.jce.GameBible.TUserInfo;

public class QuoraUserData {
    public long userId;
    public TUserInfo userInfo;
    public String text;
    public String imageUrl;
    public int count;
    public boolean isHighlight;
    public int status;
}

/*
 * Plain holder for an author's uid, VIP level, name, icon and title.
 */
package unnamed;

public class QuoraAuthorInfo {
    public long uid;
    public int level;//vip 等级
    public String name;
    public String icon;
    public String title;

    public QuoraAuthorInfo(){
        super();
    }
}

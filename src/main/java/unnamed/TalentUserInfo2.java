/*
 * A plain copy of TalentUserInfo: the counts and type come from the top level, and the uid, name,
 * face and gender are flattened out of its nested user_info.
 */
package unnamed;

import com.tencent.gamebible.jce.GameProto.TalentUserInfo;

/**
 * Description: 与GameProto.TalentUserInfo字段一致的数据载体
 */
public class TalentUserInfo2 {
    public int pictextCount = 0;
    public int talentType = 0;
    public long uid = 0L;
    public String userName = "";
    public String face = "";
    public int gender = 0;

    public TalentUserInfo2() {
    }

    public TalentUserInfo2(TalentUserInfo info) {
        // A null info, or a null user_info, leaves the matching fields at their zero or
        // empty-string defaults.
        if (info != null) {
            this.pictextCount = info.pictext_count;
            this.talentType = info.talent_type;
            if (info.user_info != null) {
                this.uid = info.user_info.uid;
                this.userName = info.user_info.user_name;
                this.face = info.user_info.face;
                this.gender = info.user_info.gender;
            }
        }
    }
}

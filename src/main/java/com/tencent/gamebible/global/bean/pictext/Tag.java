/*
 * Describes a tag with an id, name, game id, source, type and follow time. It is stored as a
 * database table row and passed around by Parcel or by Java serialization. Static newTag factories
 * fill it from three different server structures, each setting a different subset of fields, and
 * newTagList maps a list through the TPictextTag factory. Equality and hashing go by id when ids
 * are nonzero and fall back to the inherited behaviour otherwise.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.flow.IFlowData;
import com.tencent.gamebible.jce.GameBible.TPictextTag;
import com.tencent.gamebible.jce.GameBible.UserFollowTagInfo;
import com.tencent.gamebible.jce.GameProto.TTagBriefInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@Table(version = 3)
@Deprecated
public class Tag extends IFlowData implements Parcelable, java.io.Serializable {

    /**
     * Values held in type; the field initializer sets TYPE_NORMAL as the default.
     */
    public static final int TYPE_BAD = -1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = 2;

    /**
     * dbId is the table key and is never written to the Parcel.
     */
    @Key(order = 3)
    private long dbId;
    @Column
    public long id;
    @Column
    public String name;
    @Column(name = "gameId")
    public long gameId;
    @Column
    int source;
    @Column
    public int type = TYPE_NORMAL;
    @Column
    public long followTime;

    public Tag() {
    }

    public Tag(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Tag(long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public Tag(long id, String name, long gameId){
        this.id = id;
        this.name = name;
        this.gameId = gameId;
    }

    /**
     * Reads five fields in the same order writeToParcel writes them; dbId and followTime are not
     * carried, so followTime comes back as 0.
     */
    protected Tag(Parcel in) {
        id = in.readLong();
        name = in.readString();
        gameId = in.readLong();
        source = in.readInt();
        type = in.readInt();
    }

    @Override
    public String toString() {
        // new Date reads followTime as milliseconds since the epoch, and kk prints the hour of the
        // day in the range 1 to 24.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        return "Tag{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", gameId=" + gameId +
                ", source=" + source +
                ", type=" + type +
                ", followTime=" + formatter.format(new Date(followTime)) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(gameId);
        dest.writeInt(source);
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<Tag> CREATOR = new TagCreator();

    public static Tag newTag(TPictextTag tagInfo) {
        if(tagInfo == null) {
            return null;
        }

        Tag tag = new Tag();
        tag.id = tagInfo.id;
        tag.name = tagInfo.name;
        tag.gameId = tagInfo.gameid;
        tag.source = tagInfo.source;
        return tag;
    }

    /**
     * There is no null check here, so a null tagInfo throws NullPointerException; type and
     * followTime are set on top of the three-argument constructor.
     */
    public static Tag newTag(UserFollowTagInfo tagInfo) {
        Tag tag = new Tag(tagInfo.tag_id, tagInfo.tag_name, tagInfo.game_id);
        tag.type = tagInfo.tag_type;
        tag.followTime = tagInfo.follow_time;
        return tag;
    }

    /**
     * Returns null rather than an empty list for null or empty input; a null element becomes a
     * null entry in the result.
     */
    public static ArrayList<Tag> newTagList(ArrayList<TPictextTag> list) {
        if(list == null || list.isEmpty()) {
            return null;
        }

        ArrayList<Tag> result = new ArrayList<Tag>();
        for(TPictextTag tTag : list) {
            result.add(newTag(tTag));
        }
        return result;
    }



    /**
     * source and type keep their defaults of 0 and TYPE_NORMAL.
     */
    public static Tag newTag(TTagBriefInfo tagBriefInfo) {
        if(null == tagBriefInfo) {
            return null;
        }

        Tag tag = new Tag();
        tag.id = tagBriefInfo.tagId;
        tag.name = tagBriefInfo.tagName;
        tag.gameId = tagBriefInfo.gameId;
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof Tag) {
            Tag tag = (Tag)o;
            // Two tags with the same nonzero id are equal; in every other case super.equals
            // decides.
            if(id != 0 && tag.id != 0 && id == tag.id) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, so id 5 gives 5; an id of 0
        // falls back to super.hashCode.
        if(id != 0) {
            return (int) (id ^ (id >>> 32));
        }
        return super.hashCode();
    }
}

/*
 * Works out what the current login user may do with one topic, from the channel's role info, the
 * topic author and the channel owner, then carries the five resulting flags through a Parcel.
 * buildOperation starts with every flag false and only sets flags to true. The author, the channel
 * owner, role_flag 1 and role_flag 2 each get their own set of rights; any other user who has role
 * info is marked restricted.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.utils.ParcelUtil;
import com.tencent.gamebible.jce.GameBible.TPindaoRoleInfo;
import com.tencent.gamebible.login.LoginManager;

/**
 * 当前登陆用户对这条feed的话题权限
 */
public class TopicOperation implements Parcelable {
    // 是否可查看
    public boolean canView;

    // 是否可回复
    public boolean canReply;

    // 是否有管理权限
    public boolean canModerate;

    // 是否被禁言
    public boolean restricted;

    // 是否可以修改话题
    public boolean canEditTopic;

    /**
     * topic must have non-null topicExtra, topicBase and topicBase.user, all dereferenced before
     * any check; pindao itself may be null, which only denies canEditTopic.
     */
    public static TopicOperation buildOperation(TPindaoRoleInfo pindaoRoleInfo, Topic topic) {
        TopicPindao pindao = topic.topicExtra.pindao;
        long topicAuthorUid = topic.topicBase.user.userId;
        long loginUin = LoginManager.getInstance().getCurrentUserId();
        TopicOperation operation = new TopicOperation();
        if (pindaoRoleInfo != null) {
            long pindaoOwner = pindaoRoleInfo.pindao_owner;
            // The author can always view but never gets canReply here, even when also the owner or
            // a moderator.
            if (loginUin == topicAuthorUid) {
                operation.canView = true;
                // An author who is the owner or has role_flag 1 or 2 can moderate; only an
                // author-owner can edit, and not in a channel of type 3.
                if (loginUin == pindaoOwner ||
                        pindaoRoleInfo.role_flag == 1 ||
                        pindaoRoleInfo.role_flag == 2) {
                    operation.canModerate = true;
                    if (loginUin == pindaoOwner && pindao != null && pindao.pindaoType != 3) {
                        operation.canEditTopic = true;
                    }
                }
            } else {
                // A non-author owner gets view, reply and moderate; editing is denied for channel
                // types 3 and 4.
                if (loginUin == pindaoOwner) {
                    operation.canView = true;
                    operation.canReply = true;
                    operation.canModerate = true;
                    if (pindao != null && pindao.pindaoType != 3 && pindao.pindaoType != 4) {
                        operation.canEditTopic = true;
                    }
                } else if (pindaoRoleInfo.role_flag == 1) {
                    // role_flag 1 gets rights only on topics not written by the owner; for
                    // example, if the author uid equals the owner uid, every flag stays false and
                    // restricted is not set.
                    if (topicAuthorUid != pindaoOwner) {
                        operation.canView = true;
                        operation.canReply = true;
                        operation.canModerate = true;
                    }
                } else if (pindaoRoleInfo.role_flag == 2) {
                    // role_flag 2 gets view, reply and moderate on any topic, but never edit.
                    operation.canView = true;
                    operation.canReply = true;
                    operation.canModerate = true;
                } else {
                    // Anyone else who is not the author is marked restricted and gets no other
                    // right.
                    operation.restricted = true;
                }
            }
        } else {
            // Without role info, only the author gets a right, and that is canView.
            if (loginUin == topicAuthorUid) {
                operation.canView = true;
            }
        }
        return operation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five flags in a fixed order; whatever reads this parcel must read them in the same
        // order.
        ParcelUtil.writeBoolean(dest, canView);
        ParcelUtil.writeBoolean(dest, canReply);
        ParcelUtil.writeBoolean(dest, canModerate);
        ParcelUtil.writeBoolean(dest, restricted);
        ParcelUtil.writeBoolean(dest, canEditTopic);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild TopicOperation objects.
     */
    public static final Creator<TopicOperation> CREATOR = new TopicOperationCreator();
}

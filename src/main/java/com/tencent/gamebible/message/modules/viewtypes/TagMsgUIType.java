/*
 * Renders a tag message row from layout km. bindContent sets the content's title text and its
 * picture, then calls bindTags to rebuild tagViewGroup's children from the TagContent tag list.
 * Tags with a positive gameId are placed first and all other tags after them, and each group keeps
 * its list order. createTagView is passed 0 for game tags and 1 for the others, and each result is
 * appended to the group.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.data.TagContent;

import java.util.ArrayList;

import unnamed.AtTextHelper;

public class TagMsgUIType extends MsgViewHolder {
    private static final String TAG = TagMsgUIType.class.getSimpleName();

    @Override
    public Object create(Context context) {
        return inflateViewHolder(context);
    }

    public TagMsgUIType(Context context) {
        super(context);
    }

    public MsgTagViewHolder inflateViewHolder(Context context) {
        return new MsgTagViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.km, null));
    }

    static class MsgTagViewHolder extends MsgViewHolder.ItemViews {
        @Bind(R.id.a6j)
        public ViewGroup tagViewGroup;
        @Bind(R.id.a3t)
        public GameBibleAsyncImageView msgThemeImageView;


        public MsgTagViewHolder(Context context, View v) {
            super(context, v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void bindContent(Context context, MsgInfo msgInfo) {

        if (msgInfo == null || msgInfo.content == null)
            return;

        // Content must be a TagContent, since any other class makes this cast throw
        // ClassCastException.
        TagContent node = (TagContent) msgInfo.content;

        // The text shown comes from content.title, not content.text as in the system type.
        int colorId = context.getResources().getColor(R.color.n);
        //内容
        ((MsgTagViewHolder) value).contentView.setRichTextWithColor(AtTextHelper.replaceAtTags(msgInfo.content.title),colorId);
        ((MsgTagViewHolder) value).contentView.setCellClickable(false);
        //图片
        ((MsgTagViewHolder) value).msgThemeImageView.setAsyncImageUrl(node.picUrl);

        //bind标签
        bindTags(context, ((MsgTagViewHolder) value), node);
        ((MsgTagViewHolder) value).tagViewGroup.setClickable(false);
    }

    /**
     * bind标签，游戏tag在前，普通tag在后
     */
    private void bindTags(Context context, MsgTagViewHolder value, TagContent node) {
        ArrayList<Tag> taglist = node.tags;
        ArrayList<Tag> normTagList = new ArrayList<Tag>();
        ArrayList<Tag> gameTagList = new ArrayList<Tag>();
        // A null or empty list hides the group and returns before removeAllViews, so old tag views
        // stay attached but invisible.
        if (taglist == null || taglist.size() == 0) {
            value.tagViewGroup.setVisibility(View.GONE);
            return;
        } else {
            // The check only skips a redundant setVisibility call when the group is already
            // visible.
            if (value.tagViewGroup.getVisibility() != View.VISIBLE) {
                value.tagViewGroup.setVisibility(View.VISIBLE);
            }
        }

        // Example: gameIds [0, 5, 0, 3] give a game list [5, 3] and a normal list [0, 0], which
        // are added in the order 5, 3, 0, 0.
        for (int i = 0; i < taglist.size(); i++) {
            Tag channelTag = taglist.get(i);
            // 是游戏tag 还是普通tag
            if (channelTag.gameId > 0) {
                gameTagList.add(channelTag);
            } else {
                normTagList.add(channelTag);
            }
        }

        // Needed because the holder can be bound again. Without this call, tags from earlier binds
        // would pile up in the group.
        value.tagViewGroup.removeAllViews();

        // add game tag
        if (gameTagList.size() > 0) {
            for (int i = 0; i < gameTagList.size(); i++) {
                View normView = createTagView(context, gameTagList.get(i), 0);
                value.tagViewGroup.addView(normView);
            }
        }

        if (normTagList.size() > 0) {
            for (int i = 0; i < normTagList.size(); i++) {
                View normView = createTagView(context, normTagList.get(i), 1);
                value.tagViewGroup.addView(normView);
            }
        }
    }
}

package com.tencent.gamebible.publish.controller;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.publish.views.CommentInputLimiter;
import com.tencent.gamebible.publish.views.PicsView;
import com.tencent.gamebible.text.comment.ChatplugEditText;

import java.util.List;

import unnamed.BaseViewController;

/**
 * The text and pictures of a picture-text post, shown in a container of its host (the text editor
 * of the tag-based publish flow): the text in an input limited like the channel post's, the
 * pictures under it.
 */
public class PictextController extends BaseViewController {

    private List<Picture> images;
    private String text;
    public View contentView;
    public CommentInputLimiter inputView;

    public PictextController(List<Picture> images, String text) {
        this.images = images;
        this.text = text;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        setContentView(R.layout.lp);
        contentView = getContentView();
        inputView = new CommentInputLimiter(contentView, text);
        inputView.setMaxLength(3000);
        // The pictures are only shown here: no add cell, and a click does nothing.
        PicsView vPics = (PicsView) findViewById(R.id.a9q);
        vPics.setItemClickListener(null);
        vPics.setMaxCount(images != null ? images.size() : 0);
        vPics.setData(images);
    }

    public ChatplugEditText getEditText() {
        return inputView.editText;
    }
}

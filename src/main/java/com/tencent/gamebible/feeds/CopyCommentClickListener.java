/*
 * Copies a comment's content to the system clipboard when a view is clicked, and tells the user by
 * toast whether the copy worked.
 */
package com.tencent.gamebible.feeds;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;

class CopyCommentClickListener implements View.OnClickListener {
    final PictextActionDialogs host;
    final TPictextCommentInfo commentInfo;

    CopyCommentClickListener(PictextActionDialogs host, TPictextCommentInfo commentInfo) {
        this.host = host;
        this.commentInfo = commentInfo;
    }

    @Override
    public void onClick(View view) {
        try {
            ClipboardManager cm = (ClipboardManager) host.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Null or empty content counts as a failure, and the clipboard is left untouched.
            if (!TextUtils.isEmpty(commentInfo.content)) {
                // The clip carries the label comment and holds the content as plain text.
                cm.setPrimaryClip(ClipData.newPlainText("comment", commentInfo.content));
                Toast.makeText(host.context, "复制成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(host.context, "复制失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(host.context, "复制失败", Toast.LENGTH_SHORT).show();
        }
    }
}

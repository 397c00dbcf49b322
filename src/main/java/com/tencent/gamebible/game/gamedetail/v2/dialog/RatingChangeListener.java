/*
 * Keeps the review text in step with the star rating as long as the user has not written text of
 * their own.
 */
package com.tencent.gamebible.game.gamedetail.v2.dialog;

import android.text.TextUtils;
import android.util.Log;
import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener{
    final CommentPublicDialog dialog;

    RatingChangeListener(CommentPublicDialog commentPublicDialog) {
        dialog = commentPublicDialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Log.d(CommentPublicDialog.TAG, String.format("rating=%f",rating));
        String txt = dialog.mReviewEdit.getText().toString ();
        // Text is replaced only when it is empty or exactly matches one of the labels, so a typed
        // review survives rating changes. For example, 3.5 stars falls in the range from 3 up to 4
        // and picks index 2. Anything below 2, including 0, picks index 0.
        if(TextUtils.isEmpty(txt) || dialog.ratingTexts.contains(txt)){
            if(5==rating){
                dialog.mReviewEdit.setText(dialog.ratingTexts.get(4));
            } else if(4<=rating&&rating<5){
                dialog.mReviewEdit.setText(dialog.ratingTexts.get(3));
            } else if(3<=rating&&rating<4){
                dialog.mReviewEdit.setText(dialog.ratingTexts.get(2));
            } else if(2<=rating&&rating<3){
                dialog.mReviewEdit.setText(dialog.ratingTexts.get(1));
            } else
                dialog.mReviewEdit.setText(dialog.ratingTexts.get(0));
            dialog.moveCursorToEnd(dialog.mReviewEdit);
        }
    }
}

/*
 * Opens the photo picker from the registration fragment with request code 17, so the chosen photo
 * comes back through AnchorRegFragment.onActivityResult, which stores its path in the picture item
 * and regReq.CardPic.
 */
package com.tencent.gamebible.live;

import android.view.View;

import com.tencent.gamebible.picture.PublishPicPickerActivity;

class PickPicClickListener implements View.OnClickListener {
    final AnchorRegFragment.ImageViewHolder holder;
    final AnchorRegFragment host;

    PickPicClickListener(AnchorRegFragment.ImageViewHolder imageViewHolder, AnchorRegFragment anchorRegFragment) {
        this.holder = imageViewHolder;
        this.host = anchorRegFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PublishPicPickerActivity.launchMultiPickerFromFragment(this.host, null, 1, 17);
    }
}

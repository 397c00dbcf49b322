/*
 * Handles the full-screen filter's next-step button. It collects the presenter's tags, and if
 * validation returns no message, stamps the filter mode and opens the friend publish screen with
 * request code 301. Otherwise it shows the validation message as a toast. A null collection does
 * nothing.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.publish.PublishActivity;

class NextStepClickListener implements View.OnClickListener {
  final ChannelContainFilterActivity activity;

  NextStepClickListener(ChannelContainFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ChannelGameTagInfo tagInfo = activity.listPresenter.collectTagInfo();
    if (null != tagInfo) {
      String validateString = tagInfo.getInvalidateTagString();
      // A null string means the tags passed validation. Any non-null string is the message to
      // show.
      if (null == validateString) {
        tagInfo.tagMode = activity.filterMode;
        // 301 is matched in ChannelContainFilterActivity.onActivityResult, which finishes the
        // filter screen after a successful publish.
        PublishActivity.startFriend(activity, tagInfo, 301);
      } else {
        DisplayUtils.showToast(validateString);
      }
    }
  }
}

/*
 * Builds the content view for a topic from its type number, passing the topic to each view except
 * the type 0 view. It returns null when the topic or context is null, when the type is not one of
 * 0 to 5, or when a type 2 topic's channel does not have pindaoType 5; callers must handle that
 * null.
 */
package com.tencent.gamebible.channel.detail;

import android.content.Context;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.detail.widget.PGCVideoDetailView;
import com.tencent.gamebible.channel.feeds.views.TopicOnekeyPunchView;
import com.tencent.gamebible.channel.feeds.views.TopicOutlinkView;
import com.tencent.gamebible.channel.feeds.views.TopicPalView;
import com.tencent.gamebible.channel.feeds.views.TopicPunchView;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * 工厂类，根据类型创建话题的内容视图
 */
public class TopicViewFactory {
    public static View createTopicView(int type, Topic data, Context context) {
        View view = null;
        if (data != null && context != null) {
            switch (type) {
                case 5:
                    TopicPalView palView = new TopicPalView(context);
                    // Type 5 views are put in mode 1 before they receive data.
                    palView.setMode(1);
                    palView.setData(data);
                    view = palView;
                    break;
                case 3:
                    TopicPunchView punchView = new TopicPunchView(context);
                    punchView.setData(data);
                    view = punchView;
                    break;
                case 0:
                    // This view is created without setData, so it holds no topic data when
                    // returned.
                    ChannelDetailPicTextCardImages cardImages = new ChannelDetailPicTextCardImages(context);
                    view = cardImages;
                    break;
                case 4:
                    TopicOnekeyPunchView onekeyPunchView = new TopicOnekeyPunchView(context);
                    onekeyPunchView.setData(data);
                    view = onekeyPunchView;
                    break;
                case 1:
                    TopicOutlinkView outlinkView = new TopicOutlinkView(context);
                    View vOutLink = outlinkView;
                    outlinkView.setData(data);
                    // Only the type 1 view gets the aw background here.
                    vOutLink.setBackgroundResource(R.drawable.aw);
                    view = vOutLink;
                    break;
                //PGC的视频
                case 2:
                    // Any other type 2 topic leaves view null.
                    if (data != null && data.topicExtra != null
                            && data.topicExtra.pindao != null
                            && data.topicExtra.pindao.pindaoType == 5) {
                        PGCVideoDetailView pgcVideoDetailView
                                = new PGCVideoDetailView(context);
                        pgcVideoDetailView.setData(data);
                        view = pgcVideoDetailView;
                    }
                    break;
            }
        }
        return view;
    }
}

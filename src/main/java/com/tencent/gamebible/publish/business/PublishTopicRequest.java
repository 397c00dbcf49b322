/*
 * Builds the publish request for channel pictext and passes 3002 to JceRequest. getBody copies the
 * channel id, text and mentions from the PublishBean, then adds one TPicItem per bean image,
 * taking the URL and size from the batch upload result. The reply is decoded as TPublishTopicRsp.
 */
package com.tencent.gamebible.publish.business;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TPublishTopicReq;
import com.tencent.gamebible.jce.GameBible.TPublishTopicRsp;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;
import com.tencent.gamebible.upload.photo.PhotoUploadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布图文
 *
 */
public class PublishTopicRequest extends JceRequest {

    private PublishBean bean;
    private BatchPhotoUploadTask.BatchUploadPhotoResult uploadResult;

    public PublishTopicRequest(PublishBean bean, BatchPhotoUploadTask.BatchUploadPhotoResult result) {
        super(3002);
        this.bean = bean;
        uploadResult = result;
    }

    @Override
    protected JceStruct getBody() {
        TPublishTopicReq req = new TPublishTopicReq();
        req.pindao_id = bean.channelId;
        req.text = bean.text;
        req.at_list = bean.atUserList;
        // pic_list is always a list; it stays empty when there are no images or no upload results.
        req.pic_list = new ArrayList<TPicItem>();
        TPicItem item;
        List<Picture> images = bean.images;
        for (int i = 0; images != null && i < images.size(); ++i) {
            Picture picture = images.get(i);
            if (uploadResult != null && uploadResult.results != null) {
                // Each picture is looked up by its local path, so pic_list follows the order of
                // bean.images.
                PhotoUploadTask.UploadPhotoResult result = uploadResult.results.get(picture.path);
                item = new TPicItem();
                item.url = result.picUrl;
                item.width = result.width;
                item.height = result.height;
                req.pic_list.add(item);
            }
        }
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TPublishTopicRsp.class;
    }
}

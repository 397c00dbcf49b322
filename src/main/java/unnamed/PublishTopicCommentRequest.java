/*
 * Publishes a comment on a topic under command 3003. The constructors fill the fields, getBody
 * copies them into a TPublishTopicCommentReq, and getBodyClass names TPublishTopicCommentRsp as
 * the response body type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TPublishTopicCommentReq;
import com.tencent.gamebible.jce.GameBible.TPublishTopicCommentRsp;

import java.util.ArrayList;

/**
 * 标题：发布话题评论请求
 */
public class PublishTopicCommentRequest extends JceRequest {

    public long                     topicId;
    public String                   content;
    /**
     * Both default to 0, and the three-argument constructor leaves them there; only the
     * five-argument one sets a type and a timepoint.
     */
    public int                      commentType      = 0;
    public int                      videoTimepoint   = 0;
    public ArrayList< TAtItem >     atList;


    public PublishTopicCommentRequest( long topicId , String content ,
            ArrayList< TAtItem > atList )
    {
        // Both constructors pass 3003 to super, so the command stays the same whatever the comment
        // type.
        super( 3003 );
        this.topicId = topicId;

        this.content = content;
        this.atList = atList;
    }


    public PublishTopicCommentRequest( long topicId , String content , int type ,
            int timepoint , ArrayList< TAtItem > atList )
    {
        super( 3003 );
        this.topicId = topicId;

        this.content = content;
        this.commentType = type;
        this.videoTimepoint = timepoint;
        this.atList = atList;
    }


    @Override
    protected JceStruct getBody()
    {
        TPublishTopicCommentReq req = new TPublishTopicCommentReq();
        req.topic_id = this.topicId;
        req.content = this.content;
        req.comment_type = commentType;
        req.video_timepoint = videoTimepoint;
        // The body holds the same ArrayList as the request, not a copy, so later changes to the
        // list show in both.
        req.at_list = atList;

        return req;
    }


    @Override
    protected Class< ? extends JceStruct > getBodyClass()
    {
        return TPublishTopicCommentRsp.class;
    }
}

/*
 * Builds a TDeleteTopicCommentReq body from three public fields. Callers set these after
 * construction, because the constructor takes no arguments.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.jce.GameBible.TDeleteTopicCommentReq;

public class DeleteTopicCommentRequest2 extends com.tencent.gamebible.core.network.request.JceRequest {

    public long topicId;
    public long commentId;
    public int commentType;

    /**
     * Protected, so only subclasses and same-package classes can create it. Any field left unset
     * goes into the body as 0.
     */
    protected DeleteTopicCommentRequest2() {
        super(0);
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }

    @Override
    protected JceStruct getBody() {
        TDeleteTopicCommentReq req = new TDeleteTopicCommentReq();
        req.comment_id = commentId;
        req.topic_id = topicId;
        req.comment_type = commentType;
        return req;
    }
}

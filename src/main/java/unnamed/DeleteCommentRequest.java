/*
 * Carries a delete-comment call: each time getBody runs, the three ids given at construction are
 * copied into a new TDeleteCommentReq body.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.jce.GameBible.TDeleteCommentReq;

/**
 * 删除评论
 */
public class DeleteCommentRequest extends com.tencent.gamebible.core.network.request.JceRequest {

    public long commentId;
    public long pictextId;
    public int commentType;

    public DeleteCommentRequest(long commentId, long pictextId, int commentType) {
        super(237);
        this.commentId = commentId;
        this.pictextId = pictextId;
        this.commentType = commentType;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // No response class is given here. CommentRequester answers this request by passing the
        // request object itself to the callback.
        return null;
    }

    @Override
    protected JceStruct getBody() {
        TDeleteCommentReq req = new TDeleteCommentReq();
        req.comment_id = commentId;
        req.pictext_id = pictextId;
        req.comment_type = commentType;
        return req;
    }
}

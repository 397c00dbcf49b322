/*
 * Describes one comment-list page. The constructor stores the target id, start index, page size,
 * rank type and comment type. getBody copies these into a TGetCommentListReq, and replies decode
 * as TGetCommentListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.jce.GameBible.TGetCommentListReq;
import com.tencent.gamebible.jce.GameBible.TGetCommentListRsp;

public class GetCommentListRequest extends com.tencent.gamebible.core.network.request.JceRequest{
    /**
     * CommentRequester reads this back on success and hands it to the callback to mark which page
     * arrived.
     */
    public long startIndex;
    private int pageSize;
    private long pictextId;
    public int rankType;
    public int commentType;
    public GetCommentListRequest(long pictextId, long startIndex, int pageSize, int rankType, int commentType) {
        super(238);
        this.pageSize = pageSize;
        this.pictextId = pictextId;
        this.startIndex = startIndex;
        this.rankType = rankType;
        this.commentType = commentType;
    }

    @Override
    protected JceStruct getBody() {
        TGetCommentListReq req = new TGetCommentListReq();
        req.page_size = this.pageSize;
        req.pictext_id = this.pictextId;
        req.start_index = this.startIndex;
        req.rank_type = this.rankType;
        req.comment_type = this.commentType;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetCommentListRsp.class;
    }
}

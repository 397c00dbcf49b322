package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.THeadlineVoteReq;

/**
 * Votes one gift for the headline topic senderId (1232). The reply has no body the callers read.
 */
public class VoteGiftRequest
  extends JceRequest
{
  public long senderId;

  public VoteGiftRequest(long senderId)
  {
    super(1232);
    this.senderId = senderId;
  }

  @Override
  protected JceStruct getBody()
  {
    THeadlineVoteReq req = new THeadlineVoteReq();
    req.topic_id = senderId;
    return req;
  }

  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return null;
  }
}

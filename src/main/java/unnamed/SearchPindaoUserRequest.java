/*
 * Describes a member search request under protocol 292, whose response is parsed as
 * SearchPindaoUserRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserReq;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserRsp;

public class SearchPindaoUserRequest extends JceRequest {
   public String keyword = "";
   public int pageNo = 0;
   public int pageSize = 0;
   public long pindaoId = 0L;


   public SearchPindaoUserRequest(String keyword, int pageNo, int pageSize, long pindaoId) {
      super(292);
      this.keyword = keyword;
      this.pageNo = pageNo;
      this.pageSize = pageSize;
      this.pindaoId = pindaoId;
   }

   @Override
   protected Class<? extends JceStruct> getBodyClass() {
      return SearchPindaoUserRsp.class;
   }

   @Override
   protected JceStruct getBody() {
      // A fresh request body is built from the current public fields on each call, so field
      // changes made after construction reach later bodies.
      SearchPindaoUserReq req = new SearchPindaoUserReq();
      req.keyword = this.keyword;
      req.pageNo = this.pageNo;
      req.pageSize = this.pageSize;
      req.pindaoId = this.pindaoId;
      return req;
   }
}

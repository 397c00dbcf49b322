package unnamed;

import PUSHAPI.STMsg;

import QMF_PROTOCAL.QmfDownstream;

import com.tencent.wns.service.WnsService2;
import com.tencent.wns.service.biz.AbstractBizServant;

import java.util.Collections;

/**
 * A push ("wns.push") carries one STMsg; it goes to the business servant, which hands it to the
 * app's push service.
 */
public class PushMessageHandler implements PushHandler {
    private static final PushMessageHandler instance = new PushMessageHandler();

    public static PushMessageHandler getInstance() {
        return instance;
    }

    @Override
    public boolean handle(QmfDownstream downstream) {
        WnsService2 service = WnsService2.instance;
        AbstractBizServant servant = service != null ? service.getBizServant() : null;
        STMsg msg = PbUtil.decode(STMsg.class, downstream.BusiBuff);
        if (servant == null || msg == null) {
            LogDispatcher.warn("PushMessageHandler", "push dropped, seq=" + downstream.Seq);
            return false;
        }
        return servant.deliverPushMessages(Collections.singletonList(msg));
    }
}

/*
 * Receives the custom-config reply that LogReporter.startCheck asks for, and passes its list of
 * client log-report tasks to handleReportList. A null body ends it there, and a failed request
 * starts no reports.
 */
package unnamed;

import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;
import com.tencent.gamebible.jce.GameBible.TGetCustomConfigRsp;

class CustomConfigListener implements RequestListener {
    final LogReporter host;

    CustomConfigListener(LogReporter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int command, Request req, ProtocolResponse response) {
        // The cast fits because CustomConfigRequest declares TGetCustomConfigRsp as its body
        // class.
        TGetCustomConfigRsp rsp = (TGetCustomConfigRsp) response.getData();
        if (rsp != null) {
            host.handleReportList(rsp.vecClientLogReport);
        }
    }

    @Override
    public void onFailure(int command, Request req, ProtocolResponse response) {

    }
}

/*
 * Process-wide singleton that fronts two agents, both created with the instance, which getInstance
 * builds once under a class lock. sendRequest goes to a WnsRequestAgent. init, cancel, release,
 * send and setCallback are forwarded unchanged to a WnsNetworkAgent. Requests are only sent from
 * the main process.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.ProcessUtil;
import com.tencent.gamebible.core.network.agent.wns.WnsNetworkAgent;
import com.tencent.gamebible.core.network.agent.wns.WnsRequestAgent;
import com.tencent.gamebible.core.network.request.Request;

public class NetworkManager implements NetworkAgent, RequestSender2 {

    private static volatile NetworkManager instance;

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    private RequestSender2 wnsAgent = new WnsRequestAgent();

    private NetworkAgent defaultAgent = new WnsNetworkAgent();

    private NetworkManager() {
    }

    @Override
    public int sendRequest(Request request) {
        if (ProcessUtil.checkMainProcess(ComponentContext.getContext())) {
            return wnsAgent.sendRequest(request);
        }
        // Outside the main process, nothing is sent and -1 marks the refused request.
        return -1;
    }

    @Override
    public void init(Context context) {
        defaultAgent.init(context);
    }

    @Override
    public void cancel(long seq) {
        defaultAgent.cancel(seq);
    }

    @Override
    public void release() {
        defaultAgent.release();
    }

    @Override
    public void send(long globalId, byte[] data) {
        defaultAgent.send(globalId, data);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        defaultAgent.setCallback(callback);
    }
}

package unnamed;

import com.tencent.gamebible.core.network.request.Request;

/**
 * NetworkManager returns -1 from this when called outside the main process.
 */
public interface RequestSender2{
    /**
     * 发送一个网络请求
     * @param r 需要发送的请求
     */
    public int sendRequest(Request r);
}

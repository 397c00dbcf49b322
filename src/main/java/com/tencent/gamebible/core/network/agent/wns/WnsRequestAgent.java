package com.tencent.gamebible.core.network.agent.wns;

import android.util.SparseArray;

import com.tencent.gamebible.core.network.request.Request;

import unnamed.RequestSender2;

/**
 * @brief wns request agent, responsible for request send service
 *
 * 在此处进行request的发送
 */
public class WnsRequestAgent implements RequestSender2 {

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static SparseArray<Integer> errorCodes = new SparseArray<Integer>();

    static {
        // wns error codes with a fixed app error code
        errorCodes.put(3, -2);
        // Main code 14 becomes -1, which TransferFinishTask pairs with a local error message.
        errorCodes.put(14, -1);
    }


    @Override
    public int sendRequest(Request request) {

        request.markStarted();
        request.markQueued();

        // The command string is the cmd in decimal, e.g. cmd 12 gives GameBible/12; the reply
        // arrives later through TransferCallback.
        WnsClientManager.getInstance().getWnsService().send(String.format("GameBible/%d", request.getCmd()),
                request.getTimeout(), (byte[]) request.getRequestData(),
                new TransferCallback(this, request));

        // Returns the request's own seqNo without waiting for the reply.
        return request.getSeqNo();
    }

    /**
     * @brief 错误码转换
     * @param from 需要转换的错误码
     * @return 转换之后的错误码
     */
    static int translateErrorCode(int from) {

        // Unmapped codes become -10000 - from, e.g. 5 gives -10005.
        Integer to = errorCodes.get(from);

        if (to == null) {
            // 通用逻辑。返回wns返回的错误码时，实际返回的是-10000 - 错误码
            to = -10000 - from;
        }
        return to;
    }
}

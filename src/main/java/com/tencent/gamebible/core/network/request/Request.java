/*
 * Base class for one network request, holding the command, a process-wide sequence number, timing
 * marks, sizes and optional extras. getRequestData builds the payload and records its size.
 * markStarted and markQueued stamp phase times. onReply or onFail then records the receive time,
 * runs onResponse, dispatches to the listener by code, reports, and ends with onFinish.
 */
package com.tencent.gamebible.core.network.request;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LogDispatcher;

/**
 * 网络请求，表示一个网络请求。
 */
public abstract class Request<RequestDataType>{

    /**
     * 回调监听器
     */
    private RequestListener listener;
    /**
     * 请求的命令字
     */
    private int cmd;

    /**
     * 请求流水号,创建请求时产生
     */
    private int seqNo;

    /**
     * 静态流水号
     */
    private static volatile AtomicInteger seqCounter = new AtomicInteger(1);
    /**
     * 发出请求的超时时间,单位ms,默认30s
     */
    private int timeout = 30000;

    /**
     * 保存一些临时的额外数据
     */
    private volatile HashMap<Object, Object> extras = null;

    /**
     * 创建时间
     */
    protected long createTime = 0;
    /**
     * 收到回包时间
     */
    protected long sendTime = 0;

    /**
     * 初始化时间
     */
    protected long initTime = -1;
    /**
     * 进入队列时间
     */
    protected long queueTime = -1;
    /**
     * 请求大小(单位Byte)
     */
    public long requestSize = 0;
    /**
     * 响应大小(单位Byte)
     */
    protected long responseSize = 0;

    /**
     * 响应解压后大小
     */
    protected long decompressedSize = 0;

    /**
     * 创建一个请求
     * @param cmd 请求的命令字
     */
    public Request(int cmd)
    {
        this.cmd = cmd;
        this.createTime = System.currentTimeMillis();
        synchronized (Request.class){
            // Sequence numbers start at 1 and increase across all requests in the process.
            this.seqNo = seqCounter.getAndIncrement();
        }
    }

    /**
     * 设置监听器
     */
    public void setListener(RequestListener listener){
        this.listener = listener;
    }

    /**
     * 记录收到的消息数据,同时记录收到消息的时间
     * @param size 数据大小
     * @param dSize 解压后数据大小
     */
    public void recordReceive(long size, int dSize)
    {
        responseSize = size;

        decompressedSize = dSize;

        // sendTime is stamped when the reply or failure arrives, and the cost figures end at it.
        sendTime = System.currentTimeMillis();
    }

    /**
     * 根据实际的请求产生最终的请求数据
     * @return 请求数据
     */
    public RequestDataType getRequestData()
    {
        RequestDataType data = createData();

        // requestSize is only set after this runs; JceRequest.onReport reads it.
        requestSize = sizeOf(data);

        return data;
    }

    /**
     * 实际的创建请求数据
     */
    public abstract RequestDataType createData();

    /**
     * 获取请求流水号
     * @return int
     */
    public int getSeqNo(){
        return seqNo;
    }

    /**
     * 获取请求命令字
     * @return int
     */
    public int getCmd(){
        return cmd;
    }

    /**
     * 获取数据大小
     */
    protected int sizeOf(RequestDataType dataType)
    {
        // A String is measured in chars, not encoded bytes. Any other type, including null, counts
        // as 0.
        return dataType instanceof byte[] ? ((byte[])dataType).length :
                dataType instanceof String ? ((String)dataType).length() : 0;
    }

    /**
     * 把实际的回包数据解析成Protocl对象
     * @return 解析好的Response对象
     */
    protected abstract ProtocolResponse decode(byte[] protoBuffer);

    /**
     * 每次请求都可以放一些临时的额外数据
     */
    public void putExtra(Object key , Object value)
    {
        // The map is created lazily, with a second null check under this request's lock.
        if (extras == null)
        {
            synchronized (this)
            {
                if (extras == null)
                    extras = new HashMap<Object, Object>();
            }
        }
        extras.put(key, value);
    }

    /**
     * 获取之前放进去的数据
     * @return 放进去的数据
     */
    public Object getExtra(Object key)
    {
        // A null key, or no extras yet, returns null without touching the map.
        return extras != null && key != null ? extras.get(key) : null;
    }

    /**
     * 移除之前放进去的数据
     * @return 放进去的数据
     */
    public Object removeExtra(Object key)
    {
        return extras != null && key != null ? extras.remove(key) : null;
    }

    /**
     * 得到请求的超时时间(单位ms)
     */
    public int getTimeout()
    {
        return timeout;
    }

    /**
     * 结束入队时间
     */
    public void markQueued()
    {
        // Only the first call stamps the time; later calls keep it.
        if (queueTime <= 0)
            queueTime = System.currentTimeMillis();
    }

    /**
     * 标记开始执行
     */
    public void markStarted()
    {
        if (initTime <= 0)
            initTime = System.currentTimeMillis();
    }

    public void onReply(long length, byte[] data) {

        // The raw size is length, and the decompressed size recorded is the length of data as
        // passed in. A null data counts as 0.
        recordReceive(length, data != null ? data.length : 0);
        ProtocolResponse protocolResponse = decode(data);
        // onResponse runs before dispatch, so subclasses can adjust code and message before the
        // listener sees them. onFinish runs last.
        onResponse(protocolResponse);
        dispatch(protocolResponse);
        onFinish(protocolResponse);
    }

    protected void onResponse(ProtocolResponse response)
    {

    }
    protected void onFinish(ProtocolResponse protocolResponse)
    {

    }

    private void dispatch(final ProtocolResponse response)
    {
        if (listener != null && response != null)
        {
            // Code 0 means success. Any other code, including negative local error codes, goes to
            // onFailure.
            if (response.getCode() == 0)
            {
                listener.onSuccess(cmd, this, response);
            }
            else
            {
                listener.onFailure(cmd, this, response);
            }
        }
        // Reporting happens even with no listener attached. The message is the statistics line, a
        // newline, then the response message.
        if (response != null)
        {
            String statistics = getStatistics();
            onReport(response.getCode(), String.valueOf(cmd), statistics + "\n" + response.getMessage());
        }
    }

    protected void onReport(int responseCode, String commandId, String message)
    {

    }

    public final void onFail(int errCode, String errDesc)
    {

        // A failure records zero sizes but still stamps the reply time, so timing statistics end
        // here.
        recordReceive(0, 0);
        ProtocolResponse protocolResponse = new ProtocolResponse();
        protocolResponse.setCode(errCode);
        protocolResponse.setMessage(errDesc);
        onResponse(protocolResponse);
        dispatch(protocolResponse);
        onFinish(protocolResponse);
    }

    /**
     * 获取请求的统计信息
     */
    public String getStatistics()
    {
        // Each phase is clamped at 0, so unset marks give no negative costs: initTime -1 and
        // createTime 1000 give -1001, shown as 0. If no reply time was recorded, the total falls
        // back to now minus createTime.
        long initTimeCost = initTime - createTime;
        initTimeCost = initTimeCost < 0 ? 0 : initTimeCost;

        long queueTimeCost = queueTime - initTime;
        queueTimeCost = queueTimeCost < 0 ? 0 : queueTimeCost;
        long networkTimeCost = sendTime - queueTime;
        networkTimeCost = networkTimeCost < 0 ? 0 : networkTimeCost;
        long allTimeCost = sendTime - createTime;
        //Check integrity of the statistics
        if (allTimeCost < 0)
        {
            allTimeCost = System.currentTimeMillis() - createTime;
        }

        String statistics = String.format(
                "[SeqNo:%d] [Cmd:%d] ALL = %dms |INIT = %dms |QUEUE = %dms |NETWORK = %dms |REQ_SIZE = %db |RSP SIZE = %db |DECOMPRESSED RSP SIZE = %db"
                , seqNo, cmd, allTimeCost, initTimeCost, queueTimeCost, networkTimeCost,
                requestSize, responseSize, decompressedSize);

        LogDispatcher.info("Statistic.Request.Counter", statistics);

        return statistics;
    }

}

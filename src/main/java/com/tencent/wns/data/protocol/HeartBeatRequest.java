/*
 * Sends a heartbeat carrying the current heartbeat interval, connection info and scene, and
 * attaches a config request as an extra attribute. putConfigRequest adds a mobile_get_config_req
 * whose cookies depend on the scene and on the scene flag bits from ConfigManager. onResponse
 * passes the business body to HeartBeatManager and decodes any returned config from the Extra
 * attributes, handing it to the callback with code 548. It asks SessionManager to reconnect when
 * the server sets the reconnect flag, and finally reports success with code 0. onError reports the
 * failure, with extra network-error handling for code 526, before calling the callback.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;
import QMF_PROTOCAL.mobile_get_config_req;
import QMF_PROTOCAL.mobile_get_config_rsp;

import QMF_SERVICE.SdkConnMgrInfo;
import QMF_SERVICE.WnsCmdHeartBeatReq;

import com.qq.jce.wup.UniAttribute;
import com.tencent.base.util.BaseUtils;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.Operator;
import com.tencent.wns.session.SessionManager;
import com.tencent.wns.util.compress.CompressionFactory;
import com.tencent.wns.util.compress.Compressor;

import unnamed.ByteUtil;
import unnamed.HeartBeatManager;
import unnamed.LogDispatcher;
import unnamed.PbUtil;
import unnamed.ReportManager;

public class HeartBeatRequest extends Request {

    /**
     * Printed as hex in the buildBusiData log line; this class never assigns it.
     */
    byte[] uid = null;
    private byte ipPrinciple = 4;
    private byte apnType = Operator.Unknown.getValue();
    private byte isBackground = 0;
    /**
     * Only toString shows this value; it does not change anything that is sent.
     */
    private boolean isShamHeartBeat = false;
    private byte scene;

    /**
     * @param reqSeq      消息序列号
     * @param ipPrinciple IP选择策略
     * @param apnType     运营商类型
     * @param isBackground 是否为后台
     * @param isShamBeat  是否为假心跳
     * @param scene        场景
     */
    public HeartBeatRequest(long reqSeq,byte ipPrinciple,byte apnType,byte isBackground, boolean isShamBeat,byte scene) {
        super(reqSeq);

        // Sequence number 999 selects the anonymous heartbeat command; any other value uses the
        // normal one.
        this.setCommandName(reqSeq==999?"wnscloud.anony.heartbeat":"wnscloud.heartbeat");

        this.ipPrinciple = ipPrinciple;
        this.apnType = apnType;
        this.isBackground = isBackground;;

        this.isShamHeartBeat = isShamBeat;
        this.scene = scene;
    }

    @Override
    void onResponse(QmfDownstream downStream) {
        if(downStream != null) {
            LogDispatcher.info("HeartBeatReqeust", String.format("[Session No:%d] ",sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "HeartBeatReqeust success");

            // HeartBeatManager handles the body only when a callback is also set, so a heartbeat
            // without a callback skips this step.
            if (downStream.BusiBuff != null && downStream.BusiBuff.length > 0 && callback != null) {
                HeartBeatManager.getInstance().handleResponse(downStream);
            }

            // Extra is decoded as a UniAttribute map. The config reply and the reconnect flag are
            // both optional keys in it.
            if(downStream.Extra != null && downStream.Extra.length > 0){
                UniAttribute extra = new UniAttribute();
                extra.decode(downStream.Extra);
                mobile_get_config_rsp mobile_get_config_rsp = null;

                    // When conf_info_rsp_len is present, conf_info_rsp holds raw bytes: a non-zero
                    // length means ZIP-compressed, and zero means plain protobuf. Without that
                    // key, the entry is read as an already decoded mobile_get_config_rsp object.
                    if(extra.containsKey("conf_info_rsp_len")){
                        int confInfoLen = (Integer)extra.get("conf_info_rsp_len");
                        byte[] confInfo = (byte[])extra.get("conf_info_rsp");

                        if(confInfoLen != 0){
                            Compressor compressor = CompressionFactory.create(CompressionFactory.METHOD.ZIP);
                            // If the factory returns no ZIP compressor, the config is dropped and
                            // nothing is reported for it.
                            if(compressor != null){
                                mobile_get_config_rsp = PbUtil.decode(mobile_get_config_rsp.class, compressor.decompress(confInfo));
                            }
                        }else{
                            mobile_get_config_rsp = PbUtil.decode(mobile_get_config_rsp.class, confInfo);
                        }

                    }else{
                        mobile_get_config_rsp = (mobile_get_config_rsp)extra.get("conf_info_rsp");
                    }

                if(mobile_get_config_rsp != null) {
                    // The config goes to the callback with code 548, before the final code-0
                    // success, so one heartbeat can call onSuccess twice.
                    callback.onSuccess(getUniqueId(), 548, mobile_get_config_rsp, false);
                }

                // A missing key leaves the flag at 0, which means no reconnect.
                int reconnectFlag = 0;

                if(extra.containsKey("reconnect")){
                    reconnectFlag = (Integer)extra.get("reconnect");
                }

                LogDispatcher.debug("HeartBeatReqeust", "get extra reconnect_flag = " + reconnectFlag);

                //服务器要求重新链接
                if(1== reconnectFlag){
                    // Only a value of exactly 1 triggers the reconnect, and the heartbeat still
                    // finishes normally below.
                    SessionManager.getInstance().reconnect(this.getUniqueId());
                }

            }

            reportStep("wnscloud.internal.heartbeat", downStream, "protocol = " + this.getLogInfo());

            if (callback != null) {
                callback.onSuccess(getUniqueId(), 0, null, false);
            }
        }
    }

    @Override
    void onError(int errCode, String errMsg) {
        LogDispatcher.error("HeartBeatReqeust", String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "HeartBeatReqeust Failed errCode = " + errCode);

        // For 526 the step carries PbUtil's last error message instead of the log info, and
        // ReportManager is told about a network error and then reset.
        if(errCode != 526){
            reportStep("wnscloud.internal.heartbeat", errCode, "protocol = " + this.getLogInfo());
        }else{
            reportStep("wnscloud.internal.heartbeat", errCode, PbUtil.getErrorMessage());
            ReportManager.getInstance().onNetworkError();
            ReportManager.getInstance().resetNetwork();
        }

        if (callback != null) {
            callback.onError(getUniqueId(), errCode,errMsg);
        }
    }

    @Override
    byte[] buildBusiData() {
        // The interval is read fresh on every build and cast to int for the request field.
        long heartBeatTime = HeartBeatManager.getInstance().getInterval();
        WnsCmdHeartBeatReq req = new WnsCmdHeartBeatReq((int) heartBeatTime,
                new SdkConnMgrInfo(ipPrinciple,apnType,isBackground),scene);
        byte[] data = PbUtil.encode(req);
        LogDispatcher.info("HeartBeatReqeust", String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "getBusiData UID = " + ByteUtil.toHexString(uid)+",mScene="+scene+",busi data len="+data.length);
        return data;
    }

    @Override
    protected void putConfigRequest(UniAttribute uniAttr) {
        int sceneFlag = ConfigManager.getInstance().getSceneFlag();
        String cookies = null;
        ConfigManager.getInstance().getCookies();

        // 场景对应的标志位未置位时才携带cookies
        switch (scene) {
            // Scenes 1 to 5 each check one bit of sceneFlag: scene 1 checks 1, scene 2 checks 2,
            // scene 3 checks 4, scene 4 checks 8 and scene 5 checks 16. Cookies are sent only when
            // that bit is clear, and any other scene always sends them. For example, scene 3 with
            // sceneFlag 4 sends null cookies, while scene 3 with sceneFlag 2 sends them.
            case 1:
                if (!BaseUtils.Bits.hasFlag(sceneFlag, 1)) {
                    cookies = ConfigManager.getInstance().getCookies();
                }
                break;
            case 2:
                if (!BaseUtils.Bits.hasFlag(sceneFlag, 2)) {
                    cookies = ConfigManager.getInstance().getCookies();
                }
                break;
            case 3:
                if (!BaseUtils.Bits.hasFlag(sceneFlag, 4)) {
                    cookies = ConfigManager.getInstance().getCookies();
                }
                break;
            case 4:
                if (!BaseUtils.Bits.hasFlag(sceneFlag, 8)) {
                    cookies = ConfigManager.getInstance().getCookies();
                }
                break;
            case 5:
                if (!BaseUtils.Bits.hasFlag(sceneFlag, 16)) {
                    cookies = ConfigManager.getInstance().getCookies();
                }
                break;
            default:
                cookies = ConfigManager.getInstance().getCookies();
                break;
        }

        // The config request takes its own number from Request.nextSeq, separate from the
        // heartbeat's sequence number.
        uniAttr.put("conf_info_req", new mobile_get_config_req(Request.nextSeq(), scene, cookies));

    }

    @Override
    public String toString() {
        // Includes only the sequence number, the command and the sham flag; scene and connection
        // info are left out.
        StringBuilder sb = new StringBuilder();
        sb.append(" seqNO = ").append(this.getSeqNo())
                .append(" command = ").append(this.getCommandName()).append(" isShamHeartBeat = ").append(isShamHeartBeat);
        return sb.toString();
    }
}

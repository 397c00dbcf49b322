package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfClientIpInfo;
import QMF_PROTOCAL.QmfTokenInfo;
import QMF_PROTOCAL.QmfUpstream;
import QMF_PROTOCAL.UserAgent;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.data.Client;
import com.tencent.wns.data.CmdCapability;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.util.compress.CompressionFactory;
import com.tencent.wns.util.compress.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.ByteUtil;
import unnamed.LogDispatcher;
import unnamed.PbUtil;

public class UpstreamPacket extends PacketBase {
    private static String tag = "UpStream";

    private int packedLength = 0;

    public UpstreamPacket() {
    }

    byte[] pack() {
        try {
            if (null == extraData) {
                LogDispatcher.warn(tag, "null == upstream || null == crt");
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(headerBytes);
            // placeholder for the total length, filled in below
            bytes.write(new byte[] { 0x00, 0x00, 0x00, 0x00 });
            bytes.write(delimiter);
            bytes.write(version);
            bytes.write(ByteUtil.toBytes(flags));
            bytes.write(ByteUtil.toBytes(defaultBufferSize));
            bytes.write(ByteUtil.toShortBytes(uniqueId));
            if (null != payload) {
                bytes.write(ByteUtil.toShortBytes((short) payload.length));
                bytes.write(payload);
            } else {
                bytes.write(ByteUtil.toShortBytes((short) 0));
            }
            writeSection(delimiter, bytes);
            if (null != extraData) {
                bytes.write(extraData);
            }
            byte[] result = bytes.toByteArray();
            byte[] lenBytes = ByteUtil.toBytes(result.length);
            result[4] = lenBytes[0];
            result[5] = lenBytes[1];
            result[6] = lenBytes[2];
            result[7] = lenBytes[3];
            return result;
        } catch (IOException ex) {
            LogDispatcher.debugWithThrowable(tag, "pack : pack failed", ex);
            return null;
        }
    }

    private void writeSection(char delimiter2, ByteArrayOutputStream bytes)
            throws IOException {
        switch (delimiter2) {
            case '\u0003':
            case '\u0004':
                bytes.write(ByteUtil.toBytes(packedLength));
                bytes.write(ByteUtil.toBytes(getHeaderType()));
                break;
            case '\u0002':
                bytes.write(ByteUtil.toBytes(packedLength));
                break;
        }
    }

    public byte[] encodeWup(byte[] busiData, boolean zip, UniAttribute attr,
                            String accountType, long uin, boolean sessionIdChanged,
                            QmfTokenInfo tokenInfo, String appid, String peerUin,
                            boolean newTicket) {
        if (null == busiData) {
            LogDispatcher.error(tag, "NO BUSI DATA BYE!");
            return null;
        }
        attr.setEncodeName("UTF-8");
        String guid = "";
        String account = accountType;
        QmfTokenInfo token = tokenInfo;
        String cmd = commandName;
        UserAgent userAgent = new UserAgent();

        if (sessionIdChanged || 0 == uin) {
            LogDispatcher.debug(tag, "sessionIdChanged="
                    + sessionIdChanged + ", sessionId=" + uin);
            Client client = WnsGlobal.getClient();
            if (client != null) {
                userAgent.channel = client.getChannelId();
                userAgent.version = client.getAppVersion();
                userAgent.platform = 2;
            }

            guid = Request.getGuid();
        } else {
            account = "";
            token = new QmfTokenInfo(TokenType.EMPTY.getValue(), new byte[] { 0, 0 },
                    new HashMap(0));
        }

        if (CmdCapability.getInstance().isEnabled())
            cmd = CmdCapability.getInstance().mapCommand(commandName);

        byte[] data = null;
        QmfClientIpInfo ipinfo = new QmfClientIpInfo((byte) 0, (short) 0, 0, null);
        if (zip) {
            Compressor compressor = CompressionFactory
                    .create(CompressionFactory.METHOD.ZIP);
            if (null == compressor) {
                LogDispatcher.error(tag, "NO COMPRESS METHOD!");
                return null;
            }
            data = compressor.compress(busiData);
            if (null == data) {
                LogDispatcher.error(tag, "I AM SO SORRY,MAY BE NO MEMORY!");
                return null;
            }
        } else {
            data = busiData;
        }

        long safeMode = 0;
        if (newTicket) {
            safeMode |= 1L;
        }

        QmfUpstream upStream = new QmfUpstream(headerType,
                Request.getAppId(), uniqueId, guid, cmd, account, token,
                ipinfo, data, attr.encode(), safeMode, uin, appid,
                userAgent);

        byte[] wupBuffer = null;
        try {
            wupBuffer = PbUtil.encode(upStream);
            packedLength = (wupBuffer != null ? wupBuffer.length : 0);
        } catch (Exception e) {
            StringBuilder warp = new StringBuilder();
            upStream.display(warp, 0x1);
            LogDispatcher.debugWithThrowable(tag, "encode wup fail = " + warp.toString(), e);
        }
        return wupBuffer;
    }

}

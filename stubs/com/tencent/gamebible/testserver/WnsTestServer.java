/*
 * Stand-in for the game's server: the WNS access server and the GameBible business server behind
 * it, on 127.0.0.1, for the tests and the start command. It speaks the frames the client's WNS
 * classes write and read, and invents no business data.
 *
 * Use:
 *   WnsTestServer server = new WnsTestServer();      // listens on 127.0.0.1, on a free port
 *   System.setProperty("wns.debug.ip", server.getAddress());  // the client's debug server setting
 *   server.register(5303, reply);   // the body of the reply to "GameBible/5303" (any JceStruct)
 *   server.refuse(113, 105);        // "GameBible/113" is answered with result code 105, no body
 *   ... the app sends its requests ...
 *   server.push(10001, body);       // a push (TPackagePush with that cmdId) to every client
 *   server.commands();              // the commands received, in order
 *   server.body(3002);              // the body of the last "GameBible/3002" request received
 *   server.close();
 *
 * It answers by itself: wnscloud.handshake (connected, no redirect), wnscloud.getwid (a wid and a
 * B2 ticket whose key goes to the client under an ECDH-agreed key), wnscloud.heartbeat,
 * wnscloud.push.register, wnscloud.bind / unbind, wnscloud.reportlog and pings; wnscloud.pushrsp
 * gets no answer. "GameBible/<cmd>" is answered with a TPackageRsp: head {seq, cmdId, resultCode,
 * resultDesc} and the registered body, or resultCode NO_REPLY_REGISTERED when none is registered.
 */
package com.tencent.gamebible.testserver;

import PUSHAPI.STMsg;

import QMF_PROTOCAL.QmfDownstream;
import QMF_PROTOCAL.QmfUpstream;

import QMF_SERVICE.WnsCloudCmdGetB2Rsp;
import QMF_SERVICE.WnsCloudCmdGetWidReq;
import QMF_SERVICE.WnsCloudCmdGetWidRsp;
import QMF_SERVICE.WnsCmdPushRegisterRsp;

import com.qq.jce.wup.UniAttribute;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackagePush;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageReq;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageRsp;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgPushHead;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgRspHead;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;

public class WnsTestServer implements Closeable {
    /** TPkgRspHead.resultCode of a business command no reply is registered for. */
    public static final int NO_REPLY_REGISTERED = 404;
    /** WnsCode of a wnscloud command this server does not know, and of a frame it cannot read. */
    public static final int UNKNOWN_COMMAND = 2103;

    private static final byte[] MAGIC = { 'w', 'n', 's', 0 };
    private static final int FLAG_NOTIFY = 128;
    private static final int FLAG_PUSH = 1024;

    private final ServerSocket serverSocket;
    private final Map<Integer, JceStruct> replies = new ConcurrentHashMap<Integer, JceStruct>();
    private final Map<Integer, Integer> refusals = new ConcurrentHashMap<Integer, Integer>();
    private final Map<String, byte[]> ticketKeys = new ConcurrentHashMap<String, byte[]>();
    private final List<String> commands = new CopyOnWriteArrayList<String>();
    private final Map<Integer, byte[]> bodies = new ConcurrentHashMap<Integer, byte[]>();
    private final List<Link> links = new CopyOnWriteArrayList<Link>();
    private final AtomicLong lastWid = new AtomicLong(10000);
    private final AtomicLong pushSeq = new AtomicLong(0);
    private final SecureRandom random = new SecureRandom();

    public WnsTestServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread("WnsTestServer") {
            @Override
            public void run() {
                accept();
            }
        };
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** "127.0.0.1:port", the value of the client's wns.debug.ip setting. */
    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    public void register(int cmdId, JceStruct reply) {
        refusals.remove(cmdId);
        replies.put(cmdId, reply);
    }

    public void refuse(int cmdId, int resultCode) {
        replies.remove(cmdId);
        refusals.put(cmdId, resultCode);
    }

    public List<String> commands() {
        return commands;
    }

    /** The body (the request struct as the client encoded it) of the last "GameBible/<cmdId>" received; null when none came. */
    public byte[] body(int cmdId) {
        return bodies.get(cmdId);
    }

    /**
     * Sends every connected client a push: a TPackagePush {cmdId, pass-through} with the body, as
     * the client's push service reads it. Returns how many clients it went to.
     */
    public int push(int cmdId, JceStruct body) throws Exception {
        TPackagePush pkg = new TPackagePush();
        pkg.pkgPushHead = new TPkgPushHead();
        pkg.pkgPushHead.seq = pushSeq.incrementAndGet();
        pkg.pkgPushHead.cmdId = cmdId;
        pkg.pkgPushHead.notifyBarFlag = 1;
        pkg.pkgPushBody = encode(body);
        STMsg msg = new STMsg();
        msg.Data = Base64.getEncoder().encode(encode(pkg));
        msg.MsgTag = String.valueOf(cmdId);
        int sent = 0;
        for (Link link : links) {
            if (link.uin != 0) {
                QmfDownstream down = downstream(0, "wns.push", 0, encode(msg));
                down.Uin = link.uin;
                link.send(down, link.b2 != null ? 1 : 2, link.uin, link.b2, FLAG_NOTIFY | FLAG_PUSH);
                sent++;
            }
        }
        return sent;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        for (Link link : links) {
            link.socket.close();
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Link link = new Link(serverSocket.accept());
                links.add(link);
                Thread reader = new Thread("WnsTestServer.link") {
                    @Override
                    public void run() {
                        link.run();
                        links.remove(link);
                    }
                };
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client connection. */
    private class Link {
        final Socket socket;
        final OutputStream out;
        volatile long uin = 0;
        volatile byte[] b2 = null;

        Link(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] head = new byte[8];
                    in.readFully(head);
                    int length = ((head[4] & 0xff) << 24) | ((head[5] & 0xff) << 16) | ((head[6] & 0xff) << 8) | (head[7] & 0xff);
                    byte[] frame = new byte[length];
                    System.arraycopy(head, 0, frame, 0, 8);
                    in.readFully(frame, 8, length - 8);
                    handle(frame);
                }
            } catch (Exception e) {
                // the client went away
            }
        }

        synchronized void write(byte[] frame) throws IOException {
            out.write(frame);
            out.flush();
        }

        void handle(byte[] frame) throws Exception {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(frame));
            in.skipBytes(8);
            int ver = in.readUnsignedByte();
            int crypt = in.readUnsignedByte();
            int flags = in.readInt();
            if ((flags & 256) != 0) {
                write(frame);   // a ping comes back as it is
                return;
            }
            in.readInt();       // app id
            long frameUin = in.readLong();
            byte[] frameB2 = new byte[in.readUnsignedShort()];
            in.readFully(frameB2);
            in.readInt();       // plain body length
            int frameSeq = ver >= 3 ? in.readInt() : 0;
            byte[] body = new byte[in.available()];
            in.readFully(body);
            byte[] key = crypt == 1 ? ticketKeys.get(hex(frameB2)) : null;
            if (crypt == 1 && key == null || crypt == 3) {
                QmfDownstream down = downstream(frameSeq, "", UNKNOWN_COMMAND, null);
                send(down, 2, frameUin, null, 0);
                return;
            }
            QmfUpstream up = new QmfUpstream();
            up.readFrom(new JceInputStream(crypt == 1 ? cipher(Cipher.DECRYPT_MODE, body, key) : body));
            commands.add(up.ServiceCmd);
            if (crypt == 1) {
                uin = frameUin;
                b2 = frameB2;
            }
            byte[] reply;
            int wnsCode = 0;
            String cmd = up.ServiceCmd;
            if (cmd.equals("wnscloud.pushrsp")) {
                return;
            } else if (cmd.startsWith("GameBible/")) {
                reply = business(up.BusiBuff);
            } else if (cmd.equals("wnscloud.getwid")) {
                reply = ticket(up.BusiBuff);
            } else if (cmd.equals("wnscloud.push.register") || cmd.equals("wnscloud.anony.register")) {
                WnsCmdPushRegisterRsp rsp = new WnsCmdPushRegisterRsp();
                rsp.sUID = String.valueOf(frameUin);
                reply = encode(rsp);
            } else if (cmd.equals("wnscloud.handshake") || cmd.equals("wnscloud.heartbeat")
                    || cmd.equals("wnscloud.anony.heartbeat") || cmd.equals("wnscloud.bind")
                    || cmd.equals("wnscloud.unbind") || cmd.equals("wnscloud.reportlog")) {
                reply = new byte[0];
            } else {
                reply = null;
                wnsCode = UNKNOWN_COMMAND;
            }
            QmfDownstream down = downstream(up.Seq, cmd, wnsCode, reply);
            down.Uin = frameUin;
            send(down, crypt, frameUin, crypt == 1 ? frameB2 : null, 0);
        }

        void send(QmfDownstream down, int crypt, long toUin, byte[] ticket, int flags) throws Exception {
            byte[] plain = encode(down);
            byte[] body = crypt == 1 ? cipher(Cipher.ENCRYPT_MODE, plain, ticketKeys.get(hex(ticket))) : plain;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream frame = new DataOutputStream(bytes);
            frame.write(MAGIC);
            frame.writeInt(0);
            frame.writeByte(3);
            frame.writeByte(crypt);
            frame.writeInt(flags);
            frame.writeInt(0);
            frame.writeLong(toUin);
            frame.writeShort(ticket != null ? ticket.length : 0);
            if (ticket != null) {
                frame.write(ticket);
            }
            frame.writeInt(plain.length);
            frame.writeInt(down.Seq);
            frame.write(body);
            byte[] result = bytes.toByteArray();
            int length = result.length;
            result[4] = (byte) (length >>> 24);
            result[5] = (byte) (length >>> 16);
            result[6] = (byte) (length >>> 8);
            result[7] = (byte) length;
            write(result);
        }
    }

    private QmfDownstream downstream(int seq, String cmd, int wnsCode, byte[] busiBuff) {
        QmfDownstream down = new QmfDownstream();
        down.Seq = seq;
        down.ServiceCmd = cmd;
        down.WnsCode = wnsCode;
        down.BusiBuff = busiBuff;
        down.Extra = new UniAttribute().encode();
        return down;
    }

    /**
     * getwid: a new wid (or the one asked for), a B2 ticket and its key; the ticket goes back
     * encrypted under the key agreed with the client's EC public key.
     */
    private byte[] ticket(byte[] busiBuff) throws Exception {
        WnsCloudCmdGetWidReq req = new WnsCloudCmdGetWidReq();
        req.readFrom(new JceInputStream(busiBuff));
        WnsCloudCmdGetB2Rsp b2 = new WnsCloudCmdGetB2Rsp();
        b2.B2 = new byte[16];
        b2.GTKEY_B2 = new byte[16];
        random.nextBytes(b2.B2);
        random.nextBytes(b2.GTKEY_B2);
        ticketKeys.put(hex(b2.B2), b2.GTKEY_B2);
        WnsCloudCmdGetWidRsp rsp = new WnsCloudCmdGetWidRsp();
        rsp.wid = req.wid != 0 ? req.wid : lastWid.incrementAndGet();
        if (req.public_clientkey != null && req.public_clientkey.length > 0) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256, random);
            KeyPair pair = generator.generateKeyPair();
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(pair.getPrivate());
            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(req.public_clientkey)), true);
            rsp.public_serverkey = pair.getPublic().getEncoded();
            rsp.encode_B2 = cipher(Cipher.ENCRYPT_MODE, encode(b2), agreement.generateSecret());
        } else {
            rsp.encode_B2 = encode(b2);
        }
        return encode(rsp);
    }

    private byte[] business(byte[] busiBuff) {
        TPackageReq req = new TPackageReq();
        req.readFrom(new JceInputStream(busiBuff));
        bodies.put(req.pkgReqHead.cmdId, req.pkgReqBody);
        TPackageRsp rsp = new TPackageRsp();
        rsp.pkgRspHead = new TPkgRspHead();
        rsp.pkgRspHead.seq = req.pkgReqHead.seq;
        rsp.pkgRspHead.cmdId = req.pkgReqHead.cmdId;
        JceStruct reply = replies.get(req.pkgReqHead.cmdId);
        Integer refusal = refusals.get(req.pkgReqHead.cmdId);
        if (reply != null) {
            rsp.pkgRspBody = encode(reply);
        } else {
            // The body is a required field of the package: an error reply carries it empty.
            rsp.pkgRspBody = new byte[0];
            rsp.pkgRspHead.resultCode = refusal != null ? refusal : NO_REPLY_REGISTERED;
            rsp.pkgRspHead.resultDesc = "no reply registered for " + req.pkgReqHead.cmdId;
        }
        return encode(rsp);
    }

    private static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return out.toByteArray();
    }

    /** The WNS ticket cipher: AES with the MD5 of the key. */
    private static byte[] cipher(int mode, byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key), "AES"));
        return cipher.doFinal(data);
    }

    private static String hex(byte[] bytes) {
        return bytes == null ? "" : new BigInteger(1, bytes).toString(16) + "/" + bytes.length;
    }
}

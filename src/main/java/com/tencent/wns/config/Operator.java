package com.tencent.wns.config;

/**
 * The operator codes the handshake and heartbeat send.
 */
public enum Operator {
    Unknown((byte) 0), CMCC((byte) 1), Unicom((byte) 2), CMCT((byte) 3), WIFI((byte) 4);

    private final byte value;

    Operator(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * The operator of a mobile APN name (cmnet/cmwap, uninet/uniwap/3gnet, ctnet/ctwap).
     */
    public static byte codeOf(String apn) {
        if (apn == null) {
            return Unknown.value;
        }
        String name = apn.toLowerCase();
        if (name.startsWith("cm")) {
            return CMCC.value;
        } else if (name.startsWith("uni") || name.startsWith("3g")) {
            return Unicom.value;
        } else if (name.startsWith("ct")) {
            return CMCT.value;
        }
        return Unknown.value;
    }
}

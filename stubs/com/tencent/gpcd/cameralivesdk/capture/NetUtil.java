// Stand-in for the camera-live SDK's NetUtil: resolves the stream relay's host name and packs an
// IPv4 address into an int.
package com.tencent.gpcd.cameralivesdk.capture;

import java.net.InetAddress;

public class NetUtil {

    /** The host's address, or "" when it cannot be resolved. */
    public static String getAddrByName(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /** "a.b.c.d" as the int a<<24|b<<16|c<<8|d; 0 when it is no IPv4 address. */
    public static int parseIp(String address) {
        String[] parts = address == null ? new String[0] : address.split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        int ip = 0;
        try {
            for (String part : parts) {
                ip = (ip << 8) | (Integer.parseInt(part) & 0xFF);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return ip;
    }
}

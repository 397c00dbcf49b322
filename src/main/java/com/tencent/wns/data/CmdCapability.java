package com.tencent.wns.data;

/**
 * Whether the server takes short commands ("$" plus a number for a known long command). The
 * server says so in flag 512 of its frames; no short names are known here, so commands stay long.
 */
public class CmdCapability {
    private static final CmdCapability instance = new CmdCapability();

    private volatile boolean supported = false;

    public static CmdCapability getInstance() {
        return instance;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public boolean isSupported() {
        return supported;
    }

    public boolean isEnabled() {
        return false;
    }

    public String mapCommand(String command) {
        return command;
    }
}

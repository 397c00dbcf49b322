package com.tencent.wns.session;

/**
 * Picks the servers a session tries: the first batch, the next ones after a failure, and
 * remembers the one that worked.
 */
public abstract class ServerSelector {

    public abstract ServerProfile[] getServerProfiles(boolean isBackground);

    public abstract ServerProfile[] getNextServers(ServerProfile failServer, int reason);

    public abstract boolean saveServer(ServerProfile serverProfile);

    public abstract boolean isRetryDue();

    /**
     * Whether the servers given keep the link while the app saves power; none does here.
     */
    public boolean isPowerSaving() {
        return false;
    }
}

/*
 * Picks the WNS access servers to connect to, over TCP (protocol 1) and HTTP (protocol 2).
 * getServerProfiles rebuilds two ordered candidate lists from the carrier, Wi-Fi redirect,
 * default, HTTP-redirect and CDN addresses, and returns either the remembered server or the first
 * batch of each list. getNextServers then walks the same lists through the shared tcpIndex and
 * httpIndex after a connection fails. saveServer records a working server per network key in
 * RecentlyServerStore, and loadRecentServers reads it back when the access point or Wi-Fi changes.
 * isRetryDue tells when that remembered choice is old enough to probe again.
 */
package com.tencent.wns.session;

import com.tencent.base.os.Http;
import com.tencent.base.os.info.AccessPoint;
import com.tencent.base.os.info.NetworkInfo2;
import com.tencent.base.os.info.ServiceProvider;
import com.tencent.base.os.info.SignalInfo;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.RedirectInfo;
import com.tencent.wns.config.ServerAddresses;
import com.tencent.wns.network.DnsResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import unnamed.LogDispatcher;

/**
 * Single shared instance whose list, index and recent-server state is changed by every public
 * call, so calls from one selector flow build on each other's state.
 */
public class MultiServerManager extends ServerSelector {
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static MultiServerManager instance;

    /**
     * Port list from the "accPort" login setting, or the four fallback ports from loadPorts; each
     * candidate address is paired with every port here.
     */
    private int[] ports;

    /**
     * Wi-Fi key seen on the last call, used to notice a switch between Wi-Fi networks while the
     * APN name stays the same.
     */
    private String lastLocalIp;
    private int cdnPort;

    /**
     * Last TCP server that saveServer or loadRecentServers recorded for the current network key;
     * null when none is known.
     */
    private ServerProfile recentTcpServer;
    private ServerProfile recentHttpServer;
    /**
     * Time in milliseconds when the recent servers were saved, compared against the config
     * intervals in isRetryDue.
     */
    private long recentServerTime;

    /**
     * APN name seen on the last getServerProfiles call; it starts at the NONE access point name,
     * so a first call reporting any other name reloads the recent servers.
     */
    private String accessPoint;

    /**
     * How many TCP and HTTP candidates go into one batch; the initial 2 is replaced by the login
     * config values in the constructor.
     */
    private int tcpCount;
    private int httpCount;

    private String defaultIp;
    /**
     * Target hosts from the server config's TCP and HTTP redirects, falling back to the default
     * host when no redirect is set.
     */
    private String tcpIp;
    private String httpIp;
    private String cdnIp;

    /**
     * Ordered candidate lists rebuilt on every getServerProfiles call; the matching index points
     * at the next entry not yet handed out.
     */
    private List<ServerProfile> tcpProfiles;
    private List<ServerProfile> httpProfiles;
    private int tcpIndex;
    private int httpIndex;

    /**
     * Mode of the last getServerProfiles call; saveServer only skips an unchanged server when this
     * is false.
     */
    private boolean isBackground;

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls still
     * share one object.
     */
    public static synchronized ServerSelector getInstance() {
        if (instance == null) {
            instance = new MultiServerManager();
        }
        return instance;
    }

    /**
     * Fields are first cleared to plain defaults, then filled from config; loadPorts must run
     * before the lists can be built because both builders loop over ports.
     */
    private MultiServerManager() {
        ports = null;

        lastLocalIp = null;
        cdnPort = 80;

        recentTcpServer = null;
        recentHttpServer = null;
        recentServerTime = 0l;

        accessPoint = AccessPoint.NONE.getName();

        tcpCount = 2;
        httpCount = 2;

        defaultIp = null;
        tcpIp = null;
        httpIp = null;
        cdnIp = null;

        tcpProfiles = null;
        httpProfiles = null;
        tcpIndex = 0;
        httpIndex = 0;

        loadPorts();

        // Parallel connection counts come from the login config and set the batch sizes used by
        // getServerProfiles and getNextServers.
        tcpCount = (int) ConfigManager.getInstance().getLoginConfigHandler().getLong("TcpParallelConnCount");
        httpCount = (int) ConfigManager.getInstance().getLoginConfigHandler().getLong("HttpParallelConnCount");

        tcpProfiles = new ArrayList<ServerProfile>();
        httpProfiles = new ArrayList<ServerProfile>();
        tcpIndex = 0;
        httpIndex = 0;

        defaultIp = ServerAddresses.getDefaultHost();

        // Same redirect lookup that getServerProfiles repeats whenever the network changes.
        RedirectInfo tcpRedirectInfo = ConfigManager.getInstance().getServerConfigHandler().getTcpRedirect();
        tcpIp = tcpRedirectInfo == null ? ServerAddresses.getDefaultHost() : tcpRedirectInfo.ip;

        RedirectInfo httpRedirectInfo = ConfigManager.getInstance().getServerConfigHandler().getHttpRedirect();
        httpIp = httpRedirectInfo == null ? ServerAddresses.getDefaultHost() : httpRedirectInfo.ip;

        cdnIp = ServerAddresses.getCdnHost();
        recentTcpServer = null;
        recentHttpServer = null;

        isBackground = false;
    }

    /**
     * Builds the TCP list in try order: carrier entries or a Wi-Fi redirect, then the default host
     * on every port, then the HTTP-redirect host. Example with ports {80,443,8080,14000} on a
     * carrier network and httpIp different from tcpIp: tcp:80, tcp:443, http:80, http:443,
     * tcp:8080, tcp:14000, then default host on all four ports, then http:8080 and http:14000, for
     * 12 entries.
     */
    private void buildTcpProfiles() {
        tcpProfiles.clear();
        // Resetting the index makes getNextServers start again from the head of the fresh list.
        tcpIndex = 0;

        // 具体ISP
        if (NetworkInfo2.getProvider().getName() == ServiceProvider.CHINA_MOBILE.getName()
                || NetworkInfo2.getProvider().getName() == ServiceProvider.CHINA_UNICOM.getName()
                || NetworkInfo2.getProvider().getName() == ServiceProvider.CHINA_TELECOM.getName()) {
            // The provider name is compared by reference against each of the three carrier names;
            // a match puts the TCP-redirect host on every port first, with server type 1.
            for (int i = 0; i < ports.length; ++i) {
                ServerProfile serverProfile = new ServerProfile(tcpIp, ports[i], 1, 1);
                tcpProfiles.add(serverProfile);
            }

        }
        // 非具体ISP
        else {
            // On other networks, only a Wi-Fi connection with a configured Wi-Fi redirect adds one
            // leading entry, with that redirect's own ip and port.
            if (NetworkInfo2.isWifi()) {
                RedirectInfo redirectInfo = ConfigManager.getInstance().getServerConfigHandler().getWifiRedirect();
                if (redirectInfo != null) {
                    ServerProfile serverProfile = new ServerProfile(redirectInfo.ip, redirectInfo.port, 1,
                            1);
                    tcpProfiles.add(serverProfile);
                }
            }
        }

        // Default host on each port, server type 4, is always part of the list.
        for (int i = 0; i < ports.length; ++i) {
            ServerProfile serverProfile = new ServerProfile(defaultIp, ports[i], 1, 4);
            tcpProfiles.add(serverProfile);
        }

        // The HTTP-redirect host is added only when it differs from tcpIp, so the same host is
        // never listed twice under two types.
        if (httpIp != null && !httpIp.equals(tcpIp)) {
            for (int i = 0; i < ports.length; ++i) {
                ServerProfile serverProfile = new ServerProfile(httpIp, ports[i], 1, 5);
                // With at least four entries already present, the first two HTTP-redirect ports go
                // to positions 2 and 3, just after the first two entries. The later ports are
                // appended at the end.
                if (i <= 1 && tcpProfiles.size() >= 4) {
                    tcpProfiles.add(i + 2, serverProfile);
                } else {
                    tcpProfiles.add(serverProfile);
                }
            }
        }
    }

    /**
     * Same order as the TCP list, with protocol 2 and no mid-list insertion, plus the CDN host and
     * cdnPort as a final type 6 entry. With four ports on a carrier network and a distinct httpIp,
     * that is 4+4+4+1 = 13 entries.
     */
    private void buildHttpProfiles() {
        httpProfiles.clear();
        httpIndex = 0;

        // 具体ISP
        if (NetworkInfo2.getProvider().getName() == ServiceProvider.CHINA_MOBILE.getName()
                || NetworkInfo2.getProvider().getName() == ServiceProvider.CHINA_UNICOM.getName()
                || NetworkInfo2.getProvider().getName() == ServiceProvider.CHINA_TELECOM.getName()) {
            for (int i = 0; i < ports.length; ++i) {
                ServerProfile serverProfile = new ServerProfile(tcpIp, ports[i], 2, 1);
                httpProfiles.add(serverProfile);
            }
        }
        // 非具体ISP
        else {
            if (NetworkInfo2.isWifi()) {
                RedirectInfo redirectInfo = ConfigManager.getInstance().getServerConfigHandler().getWifiRedirect();
                if (redirectInfo != null) {
                    ServerProfile serverProfile = new ServerProfile(redirectInfo.ip, redirectInfo.port, 2,
                            1);
                    httpProfiles.add(serverProfile);
                }
            }
        }

        for (int i = 0; i < ports.length; ++i) {
            ServerProfile serverProfile = new ServerProfile(defaultIp, ports[i], 2, 4);
            httpProfiles.add(serverProfile);
        }

        if (httpIp != null && !httpIp.equals(tcpIp)) {
            for (int i = 0; i < ports.length; ++i) {
                ServerProfile serverProfile = new ServerProfile(httpIp, ports[i], 2, 5);
                httpProfiles.add(serverProfile);
            }
        }

        ServerProfile serverProfile = new ServerProfile(cdnIp, cdnPort, 2, 6);
        httpProfiles.add(serverProfile);
    }

    /**
     * Drops the remembered servers from the fresh lists, so that when getNextServers moves on
     * after a failed recent server it does not offer it again. Only the first match in each list
     * is removed.
     */
    private void removeRecentServers() {
        if (recentTcpServer != null && recentTcpServer.getProtocol() == 1) {
            boolean existInList = false;
            // Setting existInList ends the loop right after the removal, which also avoids reading
            // past an index that just shifted.
            for (int i = 0; existInList == false && i < tcpProfiles.size(); ++i) {
                if (recentTcpServer.isSameServer(tcpProfiles.get(i))) {
                    existInList = true;
                    tcpProfiles.remove(i);
                }
            }
        }

        if (recentHttpServer != null && recentHttpServer.getProtocol() == 2) {
            boolean existInList = false;
            for (int i = 0; existInList == false && i < httpProfiles.size(); ++i) {
                if (recentHttpServer.isSameServer(httpProfiles.get(i))) {
                    existInList = true;
                    httpProfiles.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns the servers for the first connection attempt. In the foreground a remembered TCP
     * server, or failing that an HTTP one, is returned alone. Otherwise the batch is the first
     * tcpCount TCP and httpCount HTTP entries; with 2+2 that is tcp[0], tcp[1], http[0], http[1],
     * leaving both indexes at 2 for getNextServers.
     */
    @Override
    public ServerProfile[] getServerProfiles(boolean isBackground) {
        // 切换AP时更新
        String currAccessPoint = NetworkInfo2.getApnName();
        // An APN change means a different network, so the recent servers for the new key are
        // loaded and the redirect hosts are read again before the lists are rebuilt.
        if (!accessPoint.equalsIgnoreCase(currAccessPoint)) {
            accessPoint = currAccessPoint;
            loadRecentServers();

            RedirectInfo tcpRedirectInfo = ConfigManager.getInstance().getServerConfigHandler().getTcpRedirect();
            tcpIp = tcpRedirectInfo == null ? ServerAddresses.getDefaultHost() : tcpRedirectInfo.ip;

            RedirectInfo httpRedirectInfo = ConfigManager.getInstance().getServerConfigHandler().getHttpRedirect();
            httpIp = httpRedirectInfo == null ? ServerAddresses.getDefaultHost() : httpRedirectInfo.ip;
        }
        // 切换WIFI时更新
        else if (NetworkInfo2.isWifi()) {
            String localIp = SignalInfo.getWifiKey();
            // On the same APN, a change of Wi-Fi key triggers the same reload; a null key leaves
            // the state as it is.
            if (localIp != null && (!localIp.equals(lastLocalIp))) {
                lastLocalIp = SignalInfo.getWifiKey();
                loadRecentServers();

                RedirectInfo tcpRedirectInfo = ConfigManager.getInstance().getServerConfigHandler().getTcpRedirect();
                tcpIp = tcpRedirectInfo == null ? ServerAddresses.getDefaultHost() : tcpRedirectInfo.ip;

                RedirectInfo httpRedirectInfo = ConfigManager.getInstance().getServerConfigHandler().getHttpRedirect();
                httpIp = httpRedirectInfo == null ? ServerAddresses.getDefaultHost() : httpRedirectInfo.ip;
            }
        }

        // Ports, lists and indexes are rebuilt on every call, so any progress getNextServers made
        // through the previous lists is dropped.
        loadPorts();
        buildTcpProfiles();
        buildHttpProfiles();

        this.isBackground = isBackground;
        if (!this.isBackground) {
            // Recent servers are taken out of the lists only in the foreground, where they are
            // tried alone first.
            removeRecentServers();

            if (recentTcpServer != null) {
                ServerProfile[] tmp = new ServerProfile[1];
                tmp[0] = recentTcpServer;
                LogDispatcher.info("MutiServerManager", "reset isBackGroud = " + isBackground + ",has recently tcp server"
                        + recentTcpServer);
                return tmp;
            } else if (recentHttpServer != null) {
                ServerProfile[] tmp = new ServerProfile[1];
                tmp[0] = recentHttpServer;
                LogDispatcher.info("MutiServerManager", "reset isBackGroud = " + isBackground + ",has recently http server"
                        + recentHttpServer);
                return tmp;
            }
        }

        // Slots are filled straight from the lists, and the indexes advance so later
        // getNextServers calls continue after this batch.
        ServerProfile[] tmp = new ServerProfile[tcpCount + httpCount];

        for (int i = 0; i < tcpCount; ++i) {
            tmp[i] = tcpProfiles.get(tcpIndex++);
        }

        for (int i = 0; i < httpCount; ++i) {
            tmp[tcpCount + i] = httpProfiles.get(httpIndex++);
        }

        for (int i = 0; i < tmp.length; ++i) {
            LogDispatcher.info("MutiServerManager", "reset isBackGroud = " + isBackground
                    + ",has no recently server, so try " + tcpCount + "+" + httpCount + ",server No." + i + ":" + tmp[i]);
        }

        return tmp;
    }

    @Override
    public boolean isRetryDue() {
        boolean result = false;

        if (recentTcpServer != null || recentHttpServer != null) {
            long current = System.currentTimeMillis();
            if (recentTcpServer == null) {
                long interval = ConfigManager.getInstance().getLoginConfigHandler().getLong("NoneTcpRetryInterval");
                if (current - recentServerTime >= interval) {
                    result = true;
                }
            } else {
                long interval = ConfigManager.getInstance().getLoginConfigHandler().getLong("UpdateOptimumIpInterval");
                if (current - recentServerTime >= interval) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public ServerProfile[] getNextServers(ServerProfile failserver, int reason) {
        ServerProfile[] servers = null;

        if (failserver == null) {
            LogDispatcher.error("MutiServerManager", "getNext serverProfile == null!!!");
        } else if (!NetworkInfo2.isAvailable()) {
            LogDispatcher.error("MutiServerManager", "getNext Network is not available!!!");
        } else {
            LogDispatcher.info("MutiServerManager", "getNext failserver info:" + failserver + ",failReason = " + reason);
            if (failserver.getProtocol() == 1) {
                // Types 3 and 8 are handled as the remembered server failing. saveServer stores
                // its copies as type 3.
                if (failserver.getServerType() == 3 || failserver.getServerType() == 8) {
                    if (recentHttpServer != null) {
                        // After a failed recent TCP server, the next tcpCount TCP entries are
                        // tried together with the remembered HTTP server. Slots hold null once the
                        // TCP list runs out.
                        servers = new ServerProfile[tcpCount + 1];

                        for (int i = 0; i < tcpCount; ++i) {
                            servers[i] = nextTcpServer();
                        }

                        servers[tcpCount] = recentHttpServer;

                        for (int i = 0; i < servers.length; ++i) {
                            LogDispatcher.info("MutiServerManager",
                                    "getNext recently tcp failed,and has rencently http server,so try " + tcpCount
                                            + "+1, server No." + i + ":" + servers[i]);
                        }
                    } else {
                        // With no remembered HTTP server, a full batch of the next TCP and HTTP
                        // entries is built instead.
                        servers = new ServerProfile[tcpCount + httpCount];

                        for (int i = 0; i < tcpCount; ++i) {
                            servers[i] = nextTcpServer();
                        }

                        for (int i = 0; i < httpCount; ++i) {
                            servers[tcpCount + i] = nextHttpServer();
                        }

                        for (int i = 0; i < servers.length; ++i) {
                            LogDispatcher.info("MutiServerManager",
                                    "getNext recently tcp failed,and has no rencently http server,so try " + tcpCount
                                            + "+" + httpCount + ", server No." + i + ":" + servers[i]);
                        }
                    }
                } else {
                    // A failed ordinary TCP server is replaced by exactly one next entry, or by
                    // nothing when the index has reached the end.
                    if (tcpIndex == tcpProfiles.size()) {
                        LogDispatcher.info("MutiServerManager", "getNext no tcp server to try");
                    } else {
                        servers = new ServerProfile[1];
                        int index = 0;
                        servers[index] = nextTcpServer();
                        LogDispatcher.info("MutiServerManager", "getNext get tcp server," + servers[index]);
                    }
                }
            } else if (failserver.getProtocol() == 2) {
                if (failserver.getServerType() == 3 || failserver.getServerType() == 8) {
                    // A failed recent HTTP server is followed by the next httpCount HTTP entries,
                    // some of which may be null.
                    servers = new ServerProfile[httpCount];

                    for (int i = 0; i < httpCount; ++i) {
                        servers[i] = nextHttpServer();
                    }

                    for (int i = 0; i < servers.length; ++i) {
                        LogDispatcher.info("MutiServerManager", "getNext recently http failed,so try " + httpCount
                                + " http server, server No." + i + ":" + servers[i]);
                    }
                } else {
                    // On a WAP network, a failed HTTP profile without a proxy is changed in place
                    // to use the default HTTP proxy and retried. Once it has a proxy, a second
                    // failure falls through to the next list entry.
                    if (NetworkInfo2.isWap() && failserver.getProxyIp() == null) {
                        // 移动/联通/电信 wap
                        failserver.setProxyIp(Http.HttpProxy.DEFAULT.getHost());
                        failserver.setProxyPort(Http.HttpProxy.DEFAULT.getPort());

                        servers = new ServerProfile[1];
                        servers[0] = failserver;
                        LogDispatcher.info("MutiServerManager", "getNext http server failed,and is wap network,so try  :"
                                + failserver);
                    } else {
                        if (httpIndex == httpProfiles.size()) {
                            LogDispatcher.info("MutiServerManager", "getNext no http server to try");
                        } else {
                            servers = new ServerProfile[1];
                            servers[0] = nextHttpServer();
                            LogDispatcher.info("MutiServerManager", "getNext get http server," + servers[0]);
                        }
                    }
                }
            }
        }

        return servers;
    }

    /**
     * Builds the key under which recent servers are stored: the mobile key, the Wi-Fi key or the
     * fixed word "ethernet". Unknown network types give null, so nothing is saved or loaded.
     */
    private String getRecentKey() {
        String key = null;
        if (NetworkInfo2.isMobile()) {
            key = NetworkInfo2.getMobileKey();
        } else if (NetworkInfo2.isWifi()) {
            key = SignalInfo.getWifiKey();
        } else if (NetworkInfo2.isEthernet()) {
            key = "ethernet";
        } else {
            LogDispatcher.info("MutiServerManager", "Network(" + NetworkInfo2.getNetworkType()
                    + ") is unkown,so donot save recently IP");
        }

        // A key of all zeros is treated as no key.
        if ("00:00:00:00:00:00".equals(key)) {
            key = null;
        }

        return key;
    }

    @Override
    public boolean saveServer(ServerProfile serverProfile) {
        boolean result = false;

        if (serverProfile == null || serverProfile.getServerType() == 7) {
            result = false;
        } else {
            // The resolved DNS address is written onto the caller's profile before it is copied.
            serverProfile.setDnsIp(DnsResolver.getInstance().resolve(serverProfile.getServerIp()));

            if (serverProfile.getProtocol() == 1) {
                // In the foreground, reporting the server already remembered returns true at once,
                // without refreshing the timestamp or the store.
                if (!isBackground && recentTcpServer != null && recentTcpServer.isSameServer(serverProfile)) {
                    return true;
                } else {
                    recentTcpServer = new ServerProfile(serverProfile.getServerIp(), serverProfile.getServerPort(),
                            serverProfile.getProxyIp(), serverProfile.getProxyPort(), serverProfile.getProtocol(), 3);
                }
            } else if (serverProfile.getProtocol() == 2) {
                if (!isBackground && recentHttpServer != null && recentHttpServer.isSameServer(serverProfile)) {
                    return true;
                } else {
                    recentHttpServer = new ServerProfile(serverProfile.getServerIp(), serverProfile.getServerPort(),
                            serverProfile.getProxyIp(), serverProfile.getProxyPort(), serverProfile.getProtocol(), 3);
                }
            } else {
                return false;
            }

            // The timestamp is updated even when no key exists, so isRetryDue counts from this
            // save while the result stays false.
            recentServerTime = System.currentTimeMillis();

            String key = getRecentKey();
            if (key == null) {
                LogDispatcher.error("MutiServerManager", "save key == null!!!");
            } else {
                LogDispatcher.info("MutiServerManager", "save key = " + key + ", server profile = " + serverProfile);
                // Existing stored data is loaded first and then both slots are overwritten, so the
                // entry always pairs the current TCP and HTTP choices.
                RecentlyServerStore recentlyServerStore = new RecentlyServerStore();
                RecentlyServerData data = null;
                data = recentlyServerStore.load(key);
                if (data == null) {
                    data = new RecentlyServerData();
                }
                data.setTcpServer(recentTcpServer);
                data.setHttpServer(recentHttpServer);
                data.setTimestamp(System.currentTimeMillis());
                recentlyServerStore.save(key, data);
                result = true;
            }
        }

        return result;
    }

    // 根据当前AP, 获取最新的优选服务器
    private void loadRecentServers() {
        recentTcpServer = null;
        recentHttpServer = null;

        String key = getRecentKey();
        if (key == null) {
            LogDispatcher.error("MutiServerManager", "updateRecentlyServerProfile key == null!!!");
        } else {
            LogDispatcher.info("MutiServerManager", "updateRecentlyServerProfile key = " + key);
            RecentlyServerStore recentlyServerStore = new RecentlyServerStore();
            RecentlyServerData data = null;
            data = recentlyServerStore.load(key);
            if (data != null) {
                recentTcpServer = data.getTcpServer();
                recentHttpServer = data.getHttpServer();
                recentServerTime = data.getTimestamp();
            }
        }
    }

    private void loadPorts() {
        // Parses "accPort" as comma-separated integers; for example "80,443" gives {80,443}. Any
        // bad number, or an empty result, falls back to 80, 443, 8080 and 14000. When the setting
        // is absent, the array from the previous call is kept.
        boolean exception = false;
        String str = (String) ConfigManager.getInstance().getLoginConfigHandler().getValue("accPort", null);
        if (str != null) {
            String[] parts = null;
            try {
                parts = str.split(",");
            } catch (PatternSyntaxException e) {
                exception = true;
            }

            if (parts != null) {
                ports = new int[parts.length];
                try {
                    int index = 0;
                    for (String part : parts) {
                        ports[index++] = Integer.parseInt(part);
                    }
                } catch (NumberFormatException e) {
                    exception = true;
                }
            }
        }

        if (ports == null || ports.length <= 0 || exception) {
            ports = new int[4];

            ports[0] = 80;
            ports[1] = 443;
            ports[2] = 8080;
            ports[3] = 14000;
        }

        // The CDN port is reloaded from config on every call, replacing the constructor's 80.
        cdnPort = (int) ConfigManager.getInstance().getLoginConfigHandler().getLong("CdnPort");
    }

    /**
     * Hands out the next TCP entry and advances the index, or returns null once the list is used
     * up; the index never goes past the list size.
     */
    private ServerProfile nextTcpServer() {
        return tcpIndex == tcpProfiles.size() ? null : tcpProfiles.get(tcpIndex++);
    }

    /**
     * Same as nextTcpServer, for the HTTP list and httpIndex.
     */
    private ServerProfile nextHttpServer() {
        return httpIndex == httpProfiles.size() ? null : httpProfiles.get(httpIndex++);
    }
}

/*
 * Supplies server addresses from a single debug setting instead of a server list. The constructor
 * parses the setting once into one address per network kind. getServerProfiles picks the address
 * for the current network, splits it into host and port, and reloads the candidate ports.
 * getNextServers then walks those ports for the same IP, one port per call. getServerProfiles must
 * run before getNextServers, because only loadPorts fills ports and resets portIndex.
 */
package com.tencent.wns.session;

import com.tencent.base.os.info.NetworkInfo2;
import com.tencent.base.os.info.ServiceProvider;
import com.tencent.wns.config.ConfigManager;

import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogDispatcher;
import unnamed.ByteUtil;

public class DebugServerSource extends ServerSelector
{
    /**
     * Address strings in host:port form, one per network kind; all five hold the same string when
     * the setting is not JSON, and stay null after a JSON error.
     */
    String wifiServer;

    String cmccServer;
    String unicomServer;
    String telecomServer;
    String defaultServer;

    /**
     * Set only on the JSON path, where it defaults to true when the try_port key is absent; for a
     * plain setting it keeps its default of false, so getNextServers never offers other ports.
     */
    private boolean tryPort;
    /**
     * Cursor into ports for getNextServers; loadPorts sets it back to 0 on each getServerProfiles
     * call, so the port walk restarts from the first port.
     */
    private int portIndex;
    private int[] ports;

    /**
     * Last host and port parsed by getServerProfiles, overwritten on each call.
     */
    String host;
    int port;

    public DebugServerSource(String server)
    {
        ports = null;
        portIndex = 0;
        // A brace-led setting is read as JSON with wifi, default and a mobile object holding cmcc,
        // unicom and telecom; the fields are assigned only after every key was read, so one
        // missing key leaves all five null.
        if (server != null && server.startsWith("{"))
        {
            try {
                JSONObject jsonObj = new JSONObject(server);
                String wifi = jsonObj.getString("wifi");
                JSONObject mobile = jsonObj.getJSONObject("mobile");
                String cmcc = mobile.getString("cmcc");
                String unicom = mobile.getString("unicom");
                String telecom = mobile.getString("telecom");
                String def = jsonObj.getString("default");
                wifiServer = wifi;
                cmccServer = cmcc;
                unicomServer = unicom;
                telecomServer = telecom;
                defaultServer = def;
                tryPort = jsonObj.has("try_port") ? jsonObj.getBoolean("try_port") : true;
            } catch (JSONException e) {
                wifiServer = null;
                cmccServer = null;
                unicomServer = null;
                telecomServer = null;
                defaultServer = null;
                LogDispatcher.debugWithThrowable("TestServerManager", "Debug IP Format Error : ", e);
            }catch (Exception e){
                LogDispatcher.debugWithThrowable("TestServerManager", "Debug IP Format Error : ", e);
            }
        }
        else
        {
            // Any other value, null included, is used for every network.
            wifiServer = server;
            cmccServer = server;
            unicomServer = server;
            telecomServer = server;
            defaultServer = server;
        }

    }

    @Override
    public ServerProfile[] getNextServers(ServerProfile serverProfile, int count) {
        LogDispatcher.info("TestServerManager", "getNext");
        // With the default ports, successive calls return the same IP on 80, 443, 8080 and 14000,
        // then null; null also comes back when tryPort is false or no profile is given.
        if (serverProfile != null && tryPort) {
            if (portIndex < ports.length) {
                serverProfile = new ServerProfile(serverProfile.getServerIp(), ports[portIndex++],
                        serverProfile.getProtocol(), serverProfile.getServerType());
                return new ServerProfile[] { serverProfile };
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean saveServer(ServerProfile serverProfile) {
        LogDispatcher.info("TestServerManager", "save");
        return true;
    }

    @Override
    public ServerProfile[] getServerProfiles(boolean allowAccServer) {
        loadPorts();
        ServerProfile[] profiles = null;
        String server = null;
        // Wi-Fi wins over the mobile carrier; carriers other than the three named fall back to
        // defaultServer.
        if (NetworkInfo2.isWifi())
        {
            server = wifiServer;
        }
        else
        {
            ServiceProvider isp = NetworkInfo2.getProvider();

            switch (isp)
            {
            case CHINA_MOBILE:
                server = cmccServer;
                break;
            case CHINA_UNICOM:
                server = unicomServer;
                break;
            case CHINA_TELECOM:
                server = telecomServer;
                break;
            default:
                server = defaultServer;
                break;
            }
        }

        // A null address yields null rather than an empty array.
        if (server != null) {
            try {
                String[] ipPorts = server.split(":");
                if (ipPorts != null && ipPorts.length > 1) {
                    host = ipPorts[0].trim();
                    port = ByteUtil.parseInt(ipPorts[1].trim(), 0);
                }
                else
                {
                    LogDispatcher.debug("TestServerManager", "Server Format Error, Change to Null Server");
                    host = null;
                    port = 0;
                }
            } catch (NullPointerException e) {
                LogDispatcher.infoWithThrowable("TestServerManager", "reset NullPointerException", e);
                return profiles;
            } catch (PatternSyntaxException e) {
                LogDispatcher.infoWithThrowable("TestServerManager", "reset NullPointerException", e);
                return profiles;
            } 

            profiles = new ServerProfile[] { new ServerProfile(host, port, 1, 7) };
            LogDispatcher.info("TestServerManager", "reset " + profiles[0]);
        }
        return profiles;
    }

    @Override
    public boolean isRetryDue() {
        return false;
    }

    private void loadPorts() {
        // Ports come from the comma-separated accPort login setting; when that is absent, ports
        // keeps whatever an earlier call loaded, or gets the defaults on the first call.
        portIndex = 0;
        boolean isValid = true;
        String accPort = (String) ConfigManager.getInstance().getLoginConfigHandler().getValue("accPort", null);
        if (accPort != null) {
            isValid = false;
            String[] accPorts = null;
            try {
                accPorts = accPort.split(",");
                isValid = true;
            } catch (PatternSyntaxException e) {
                accPorts = null;
            }

            if (accPorts != null) {
                ports = new int[accPorts.length];
                int index = 0;
                for (String item : accPorts) {
                    try {
                        // One bad item, as in "80,abc", marks the whole list invalid, so the
                        // defaults replace it instead of a partial list.
                        ports[index++] = Integer.parseInt(item);
                    } catch (NumberFormatException e) {
                        isValid = false;
                        break;
                    }
                }
            }
        }
        if (ports == null || ports.length <= 0 || !isValid) {
            ports = new int[] { 80, 443, 8080, 14000 };
        }
    }
}

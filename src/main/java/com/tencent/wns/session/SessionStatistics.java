/*
 * Collects the outcome of each connection attempt made while a session opens and turns it into
 * report events. start clears the shared counters and log and arms message 11 on the session
 * handler for 30 seconds. recordFailure and recordSuccess then append one line per attempt to log
 * and capture firstTimecost and dnsTime. reportOpenSession, reportOpenResult or reportOpenTimeout
 * finally sends the events; the first two cancel message 11 only when they also send the timed
 * event. Only getInstance is synchronized, while the other methods read and write the shared
 * fields without locking; reportExitPowerSaving and reportCrossOver use none of that state.
 */
package com.tencent.wns.session;

import android.os.Handler;
import android.os.SystemClock;

import com.tencent.base.os.info.NetworkInfo2;
import com.tencent.base.os.info.SignalInfo;
import com.tencent.wns.config.ServerAddresses;
import com.tencent.wns.network.DnsResolver;
import com.tencent.wns.service.WnsGlobal;

import java.io.IOException;
import java.util.List;

import unnamed.ReportEvent;
import unnamed.ReportManager;
import unnamed.LogDispatcher;

public class SessionStatistics {
	/**
	 * Indexed directly by the errorCode given to recordFailure, so only codes 0, 1 and 2 have a
	 * message.
	 */
	private static final String[] errorMessages = {
        "connect fail",
        "handshake fail",
        "wrong package"
    };

    private static SessionStatistics instance = null;
    /**
     * requestCount numbers the log entries, and log collects one entry per attempt, each ending in
     * "|\n"; startTime is wall-clock time from start, and for firstTimecost and dnsTime a value of
     * 0 means not yet set.
     */
    private int requestCount = 0;
    private long startTime = 0;
    private String log = null;
    private long firstTimecost = 0;
    private long dnsTime = 0;

	public static synchronized SessionStatistics getInstance() {
		if (instance == null) {
			instance = new SessionStatistics();
		}

		return instance;
	}

    /**
     * Wipes every per-open field and replaces any pending message 11 with one due in 30000 ms, so
     * only one such message is outstanding at a time.
     */
    public void start(Handler sessionHandler) {
        requestCount = 0;
        startTime = System.currentTimeMillis();
        log = new String("");
        firstTimecost = 0;
        dnsTime = 0;
        sessionHandler.removeMessages(11);
        sessionHandler.sendEmptyMessageDelayed(11, 30000);
    }

    /**
     * 单次open失败信息记录
     */
    public void recordFailure(SessionAttempt sessionAttempt, int errorCode)
    {
        if (sessionAttempt == null) {
            return;
        }

        // Codes above 2 are ignored entirely: they neither bump requestCount nor add to log.
        if (errorCode <= 2) {
            ServerProfile serverProfile = sessionAttempt.getServerProfile();
            long timecost = sessionAttempt.getConnectCost();
            // dnsTime is taken only from a failed attempt against a server of type 4, and only
            // while no earlier attempt has set it.
            if(null != serverProfile && serverProfile.getServerType() == 4
                    && dnsTime == 0)
            {
                dnsTime = sessionAttempt.getConnectDuration();
            }
            requestCount++;
            if (log == null) {
                log = new String("");
            }

            // Example entry for a second attempt that failed to connect: "No.2:<profile>,apn =
            // <apn>;timecost:120ms;succ = 0,msg = connect fail;Network available = true|".
            log += "No." + requestCount + ":" + serverProfile + ",apn = " + NetworkInfo2.getApnName()
                    + ";timecost:" + timecost + "ms;succ = 0,msg = " + errorMessages[errorCode]
                    + ";Network available = " + NetworkInfo2.isAvailable() + "|\n";
        }
    }
    
    /**
     * 单次open成功信息记录
     */
    public void recordSuccess(SessionAttempt sessionAttempt) {
        if (sessionAttempt == null) {
            return;
        }

        requestCount++;

        long timecost = sessionAttempt.getConnectCost();

        // The first success sets it; if that success cost 0 ms, the value stays 0 and a later
        // success may set it.
        if(0 == firstTimecost)
        {
            firstTimecost = timecost;
        }

        ServerProfile serverProfile = sessionAttempt.getServerProfile();
        // Here dnsTime comes from a success against the primary or backup host, again only while
        // it is still 0.
        if (null != serverProfile && (ServerAddresses.getPrimaryHost().equals(serverProfile.getServerIp()) || ServerAddresses.getBackupHost().equals(serverProfile.getServerIp()))
                && 0 == dnsTime) {
            dnsTime = sessionAttempt.getConnectDuration();
        }
        if (log == null) {
            log = new String("");
        }
        log += "No." + requestCount + ":" + serverProfile + ",APN = " + NetworkInfo2.getApnName()
                + "; timecost:" + timecost + "ms;succ = 1;Network available = " + NetworkInfo2.isAvailable()
                + "|\n";
    }


    /**
     * Session open 成功后生成统计汇总信息
     */
    public void reportOpenSession(ServerProfile serverProfile, long cost, Handler sessionHandler) {
        if (log == null)
        {
            log = new String("");
        }

        // The reported time is firstTimecost, the cost of the first successful attempt, not the
        // wall time since start; cost is whatever the caller passes.
        long time = 0;
        time = this.firstTimecost;

        String host = new String("");
        int port = 0;

        if(null != serverProfile)
        {
            host = serverProfile.getServerIp();
            port = serverProfile.getServerPort();
        }

        //记下当前网络状态信息
        String clientState = "dnstime:" + dnsTime + "ms";
        // The signal part depends on the connection kind; with none of mobile, Wi-Fi or Ethernet,
        // only dnstime is included.
        if(NetworkInfo2.isMobile())
        {
            clientState += "|signalStrength = " + NetworkInfo2.getSignalStrength();
        }
        else if(NetworkInfo2.isWifi())
        {
            clientState += "|wifi = " + SignalInfo.getWifiSignalStrength();
        }
        else if(NetworkInfo2.isEthernet())
        {
            clientState += "|ethernet";
        }
        clientState += "|cdn_test=1;";

        String payload = clientState + log;

        // Server types 1 to 6 map to report codes 541 to 546; any other type, or a null profile,
        // gives 0.
        int serverType = 0;
        if (null != serverProfile) {
            switch (serverProfile.getServerType()) {
			case 1:
				serverType = 541;
				break;
			case 2:
				serverType = 542;
				break;
			case 3:
				serverType = 543;
				break;
			case 4:
			    serverType = 544;
				break;
			case 5:
			    serverType = 545;
				break;
			case 6:
				serverType = 546;
				break;
			default:
				serverType = 0;
				break;
			}
        }

        //测速数据上报
        ReportEvent oet = ReportManager.getInstance().obtainEvent();
        oet.put(10, "wnscloud.internal.opensession");
        oet.put(15, DnsResolver.getInstance().resolve(host));
        oet.put(16, port);
        oet.put(9, cost);
        oet.put(12, time);
        oet.put(11, serverType);
        oet.put(17, payload);
        ReportManager.getInstance().report(oet);

        //如果open过程正常完成，则在此向接入侧上报open耗时
        if (time < 30000L) {
        	sessionHandler .removeMessages(11);

            ReportEvent event = ReportManager.getInstance().obtainEvent();
            event.put(10, "wnscloud.internal.opensession.time");
            event.put(15, DnsResolver.getInstance().resolve(host));
            event.put(16, port);
            event.put(9, cost);
            event.put(12, time);
            event.put(11, serverType);
            event.put(17, payload);

            ReportManager.getInstance().report(event);
        }
        LogDispatcher.debug("SessionStatstic", payload);
    }

    /**
     * Session open 过程超时 上报统计信息
     */
    public void reportOpenTimeout(Handler sessionHandler, List<SessionAttempt> sessionAttempts) {
        // Elapsed wall time since start; unlike the other reports, the payload is log alone with
        // no network state, the code is -1 and no cost is set.
        long time = System.currentTimeMillis() - startTime;
        sessionHandler.removeMessages(11);

        ReportEvent event = ReportManager.getInstance().obtainEvent();
        event.put(10, "wnscloud.internal.opensession.time");
        String host = new String("");
        int port = 0;

        // Host and port come from the first attempt in the list; a null or empty list reports an
        // empty host and port 0.
        if(null != sessionAttempts && sessionAttempts.size() > 0)
        {
        	ServerProfile serverProfile = sessionAttempts.get(0).getServerProfile();
        	if(null != serverProfile)
        	{
        	    host = serverProfile.getServerIp();
        		port = serverProfile.getServerPort();
        	}
        }
        event.put(15, DnsResolver.getInstance().resolve(host));
        event.put(16, port);

        event.put(12, time);
        event.put(11, -1);
        event.put(17, log);

        ReportManager.getInstance().report(event);

        LogDispatcher.debug("SessionStatstic", "open Session timecost(" + time + "ms) is more than 30000ms," + log);
    }

    /**
     * Session open 过程结果上报
     */
    public void reportOpenResult(ServerProfile serverProfile, int errorCode, long cost,
    		Handler sessionHandler, WnsGlobal.RuntimeState runtimeState,
    		SessionListener serviceEventListener) {
        if(null == log)
        {
            log = new String("");
        }

        // Measured from startTime, so start must have run for this open.
        long totalTime = System.currentTimeMillis() - startTime;

        String host = new String("");
        int port = 0;

        if(null != serverProfile)
        {
        	host = serverProfile.getServerIp();
        	port = serverProfile.getServerPort();
        }

        //记下当前网络状态信息
        String clientState = "dnstime:" + dnsTime + "ms";
        if(NetworkInfo2.isMobile())
        {
		    clientState += "|signalStrength = " + NetworkInfo2.getSignalStrength();
        }
        else if(NetworkInfo2.isWifi())
        {
            clientState += "|wifi = " + SignalInfo.getWifiSignalStrength();
        }
        else if(NetworkInfo2.isEthernet())
        {
            clientState += "|ethernet";
        }

        boolean needReportTime = false;
        // clientInfo keeps log as it was before the success entry below is appended, so that entry
        // goes into log but not into the reported text.
        String clientInfo = log;

        // On success, errorCode 0 becomes 541 to 546 by server type, or stays 0 for a null profile
        // or any other type; this is the only path that leaves needReportTime true.
        if (errorCode == 0) {
            log += "No." + (requestCount + 1) + ":" + serverProfile + ",APN = " + NetworkInfo2.getApnName()
                    + "; timecost:" + totalTime + "ms;succ = 1;Network available = "
                    + NetworkInfo2.isAvailable() + "|";
            needReportTime = true;
            if (null != serverProfile) {
                switch (serverProfile.getServerType()) {
				case 1:
					errorCode = 541;
					break;
				case 2:
					errorCode = 542;
					break;
				case 3:
					errorCode = 543;
					break;
				case 4:
				    errorCode = 544;
					break;
				case 5:
				    errorCode = 545;
					break;
				case 6:
					errorCode = 546;
					break;
				default:
					errorCode = 0;
					break;
				}
            }
            
	    clientState += "|cdn_test=1;";
        } else {
            // On failure, the code passed in is replaced according to network availability, a CDN
            // download probe and runtimeState; if runtimeState is none of Foreground, Background
            // or PowerSaving, the code is kept unless the network is unavailable.
            clientInfo += "Open Session failed!";

            //拉取CDN图片测试网络
            int cdnTestResult = 1;
            try {
                cdnTestResult = WifiAuthProbe.canDownloadPic();
            } catch (IOException e) {
                LogDispatcher.debugWithThrowable("SessionStatstic", "Unable to retrieve cdn pic", e);
            }
            LogDispatcher.error("SessionStatstic", "retrieve cdn pic result is " +cdnTestResult);
            if (NetworkInfo2.isAvailable()) {
                // Result 0 gives 559, 560 or 561 by runtime state and tags cdn_test=1; result 2
                // gives 567 to 569 on Wi-Fi or Ethernet and 564 to 566 otherwise; any other result
                // gives 564 to 566. Both of those tag cdn_test=0; for example, result 2 on mobile
                // in Background gives 565.
                if (cdnTestResult == 0) {
                    if (runtimeState == WnsGlobal.RuntimeState.Foreground) {
                        errorCode = 559;
                    } else if (runtimeState == WnsGlobal.RuntimeState.Background) {
                        errorCode = 560;
                    } else if (runtimeState == WnsGlobal.RuntimeState.PowerSaving) {
                        errorCode = 561;
                    }
                    clientState += "|cdn_test=1;";
                    needReportTime = false;
                }else if(cdnTestResult == 2){
                    if (NetworkInfo2.isWifi() || NetworkInfo2.isEthernet()) {
                        if (runtimeState == WnsGlobal.RuntimeState.Foreground) {
                            errorCode = 567;
                        } else if (runtimeState == WnsGlobal.RuntimeState.Background) {
                            errorCode = 568;
                        } else if (runtimeState == WnsGlobal.RuntimeState.PowerSaving) {
                            errorCode = 569;
                        }
                    } else {
                        if (runtimeState == WnsGlobal.RuntimeState.Foreground) {
                            errorCode = 564;
                        } else if (runtimeState == WnsGlobal.RuntimeState.Background) {
                            errorCode = 565;
                        } else if (runtimeState == WnsGlobal.RuntimeState.PowerSaving) {
                            errorCode = 566;
                        }
                    }
                    clientState += "|cdn_test=0;";
                    needReportTime = false;
                }else{
                    if (runtimeState == WnsGlobal.RuntimeState.Foreground) {
                        errorCode = 564;
                    } else if (runtimeState == WnsGlobal.RuntimeState.Background) {
                        errorCode = 565;
                    } else if (runtimeState == WnsGlobal.RuntimeState.PowerSaving) {
                        errorCode = 566;
                    }
                    clientState += "|cdn_test=0;";
                    needReportTime = false;
                }

            } else {
                // With no network available the code is 570, whatever the probe returned.
                errorCode = 570;
                clientState += "|cdn_test=1;";
                needReportTime = false;
            }
        }

        // Final payload order: dnstime, the signal part, the cdn_test tag, then the attempt log.
        clientState += clientInfo;

        //测速数据上报
        ReportEvent oet = ReportManager.getInstance().obtainEvent();
        oet.put(10, "wnscloud.internal.opensession");
        oet.put(15, DnsResolver.getInstance().resolve(host));
        oet.put(16, port);
        oet.put(9, cost);
        oet.put(12, totalTime);
        oet.put(11, errorCode);
        oet.put(17, clientState);
        ReportManager.getInstance().report(oet);

 	    //如果打开时间较短，就不必等到openTime超时就取消了
        if(needReportTime && (totalTime < 30000L))
        {
            sessionHandler.removeMessages(11);

            ReportEvent event = ReportManager.getInstance().obtainEvent();
            event.put(10, "wnscloud.internal.opensession.time");
            event.put(15, DnsResolver.getInstance().resolve(host));
            event.put(16, port);
            event.put(9, cost);
            event.put(12, totalTime);
            event.put(11, errorCode);
            event.put(17, clientState);
            ReportManager.getInstance().report(event);
        }

        LogDispatcher.debug("SessionStatstic", "" + clientState + ";total time cost = " + totalTime + "ms");
    }

    public void reportExitPowerSaving(int errorCode, SessionAttempt activeSession, long refCost, long startTs)
    {
        String host = "";
        int port = 0;
        if(null != activeSession)
        {
            ServerProfile serverProfile = activeSession.getServerProfile();
            if(null != serverProfile)
            {
                host = serverProfile.getServerIp();
                port = serverProfile.getServerPort();
            }
        }
        // startTs must come from SystemClock.elapsedRealtime, since totalTime is measured on that
        // clock.
        long totalTime = SystemClock.elapsedRealtime() - startTs;

        String exitPSState = "";
        // Codes 551, 552 and 553 get a readable text; any other code is still reported, with
        // "wrong error code" as its text.
        switch (errorCode)
        {
        case 551:
            exitPSState = "old session is available";
            break;
        case 552:
            exitPSState = "new session is available";
            break;
        case 553:
            exitPSState = "old session is unavailable";
            break;
        default:
            exitPSState = "wrong error code";
            break;
        }

        //汇报统计信息
        ReportEvent event = ReportManager.getInstance().obtainEvent();
        event.put(10, "wnscloud.internal.exitpowersaving");
        event.put(15, DnsResolver.getInstance().resolve(host));
        event.put(16, port);
        event.put(9, refCost);
        event.put(12, totalTime);
        event.put(11, errorCode);
        event.put(17, exitPSState);
        ReportManager.getInstance().report(event);

        LogDispatcher.debug("SessionStatstic", "exitPowerSavingStatistic:" + exitPSState + ",timeCost = " + totalTime + "ms");
    }

    public void reportCrossOver(ServerProfile prevSession, ServerProfile currSession, long openTime) {

        // Sent only when both profiles are given, with the previous server's address and openTime
        // as cost; unlike the other reports here, flush and upload are called right after it.
        if (prevSession != null && currSession != null) {
            String log = "old server is " + prevSession + ",new server is" + currSession;
            ReportEvent event = ReportManager.getInstance().obtainEvent();
            event.put(10, "wnscloud.internal.crossopr");
            event.put(15, DnsResolver.getInstance().resolve(prevSession.getServerIp()));
            event.put(16, prevSession.getServerPort());
            event.put(9, openTime);
            event.put(11, 0);
            event.put(17, log);
            ReportManager.getInstance().report(event);
            ReportManager.getInstance().flush();
            ReportManager.getInstance().upload();
        }

    }
}

/*
 * Loads the TV program list, turns it into agenda rows, and keeps it fresh through timed messages
 * on a main-looper Handler. requestAgenda sends a 4105 request. onRequestSuccess parses the reply
 * into agendaData, passes state to LiveManager, and schedules a periodic refresh, a switch when
 * the first program starts or ends, and a notice three minutes before the second program. It then
 * posts message 2, which clears the requesting flag and notifies AgendaListeners. Failures post
 * the same message and, when a network is available, retry after five seconds. Subscribe and
 * unsubscribe replies update the matching cached row before their result is dispatched.
 */
package com.tencent.gamebible.live.agenda;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppActivityManager;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.JceUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetProgramListRsp;
import com.tencent.gamebible.jce.GameBible.TProgramList;
import com.tencent.gamebible.jce.GameBible.TProgramNotify;
import com.tencent.gamebible.live.LiveManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.ConditionalLog;
import unnamed.GbXgPushManager;
import unnamed.WnsPushListener;

public class AgendaManager extends RequestManager implements WnsPushListener, Handler.Callback {
    private static final String TAG = AgendaManager.class.getSimpleName();
    /**
     * Monitor for the double-checked creation in getInstance; the volatile instance field makes
     * the built object visible to other threads.
     */
    private static byte[] lock = new byte[1];
    private static volatile AgendaManager instance = null;

    /**
     * Created on the main looper, so every handleMessage branch, listener notification included,
     * runs on the main thread. Message codes: 1 refresh, 2 deliver the load result, 3 program
     * switch, 4 next-program notice.
     */
    private Handler handler;
    /**
     * True from an accepted requestAgenda until message 2 is handled; requestAgenda calls in
     * between are dropped, not queued.
     */
    private boolean requesting = false;
    /**
     * Holds the tvId of the last accepted request, reused by the refresh and switch messages.
     */
    private long requestTime;
    private AgendaData agendaData;
    /**
     * Takes the streamId of each program a notice is scheduled for, so later replies naming the
     * same next program do not schedule it again.
     */
    private String lastNextAgendaId = "";

    private ArrayList<AgendaListener> agendaListeners = new ArrayList<AgendaListener>();

    private ArrayList<NextAgendaListener> nextAgendaListeners = new ArrayList<NextAgendaListener>();


    public interface AgendaListener {
        void onLoadError(int errorCode, String errMsg);
        void onDataLoaded(AgendaData agendaData);
    }

    public interface NextAgendaListener {
        void onNextAgenda(AgendaItem nextAgenda);
    }

    public AgendaManager() {
        // init handler
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public static AgendaManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AgendaManager();
                }
            }
        }

        return instance;
    }

    /**
     * Drops both listener lists and every pending handler message, then clears the singleton so
     * the next getInstance builds a fresh manager.
     */
    public void reset() {
        clearAgendaListeners();
        clearNextAgendaListeners();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        clearInstance();
    }

    private static void clearInstance() {
        instance = null;
    }

    public AgendaData getAgendaData() {
        return agendaData;
    }

    /**
     * Example: with currentTime on day 15 and programs starting on days 15, 15 and 16, the rows
     * are today header, program 0 (not last of day), program 1 (last of day), tomorrow header,
     * program 2 (last of day).
     */
    private static AgendaData parseAgendaData(TGetProgramListRsp rsp) {
        AgendaData element;
        element = new AgendaData();
        // With no reply or no list, the result is a single day-end row of type 1 with isTodayEnded
        // true, and currentTime stays 0.
        if (rsp == null || rsp.programList == null) {
            ConditionalLog.debug(TAG, "parseAgendaDataList rsp == null");
            element.isTodayEnded = true;
            AgendaBaseBean bean = new AgendaBaseBean();
            bean.type = 1;
            element.items.add(bean);
            return element;
        }

        element.currentTime = rsp.currentTime;
        int currentDate = getDayOfMonth(rsp.currentTime);
        // When the first program is not on today's date, today counts as over and a day-end row
        // leads the list.
        element.isTodayEnded = isFirstProgramOnOtherDay(rsp.programList, currentDate);

        ConditionalLog.debug(TAG, "parseAgendaDataList isTodayEnded:" + element.isTodayEnded);
        if (element.isTodayEnded) {
            AgendaBaseBean bean = new AgendaBaseBean();
            bean.type = 1;
            element.items.add(bean);
        }

        boolean isTodayHeaderAdded = false;
        boolean isTomorrowHeaderAdded = false;

        for (int i = 0; i < rsp.programList.size(); i++) {
            AgendaItem bean = AgendaItem.fromProgram(rsp.programList.get(i));
            if (bean == null) {
                continue;
            }

            int beanDate = getDayOfMonth(bean.startTime);
            ConditionalLog.debug(TAG, String.format("parseAgendaDataList bean:%1$s,day:%2$s,today:%3$s",
                    bean, beanDate, currentDate));

            // Only the first today program and the first other-day program get a header, so all
            // other-day programs share the tomorrow header whatever their date.
            if (beanDate == currentDate && !isTodayHeaderAdded) {
                element.items.add(createHeader(rsp.liveTVInfo.tvName, AgendaHeaderBean.AgendaDate.today));
                isTodayHeaderAdded = true;
            } else if (beanDate != currentDate && !isTomorrowHeaderAdded) {
                element.items.add(createHeader(rsp.liveTVInfo.tvName, AgendaHeaderBean.AgendaDate.tomorrow));
                isTomorrowHeaderAdded = true;
            }

            // A program is live while currentTime lies in [startTime, endTime); a program from
            // 1000 to 4600 is live at 2000 but not at 4600.
            if (bean.startTime <= rsp.currentTime && bean.endTime > rsp.currentTime) {
                bean.isLive = true;
                element.hasLive = true;
            }

            // The last program in the list, or one followed by a null entry, is always marked last
            // of its day.
            bean.isLastOfDay = AgendaManager.isNextProgramOnOtherDay(beanDate, rsp.programList, i);
            element.items.add(bean);
        }

        return element;
    }

    private static boolean isNextProgramOnOtherDay(int day, ArrayList<TProgramList> programList, int position) {
        if (programList.size() > position + 1) {
            TProgramList program = programList.get(position + 1);
            if (program != null) {
                return getDayOfMonth(program.startTime) != day;
            }
        }
        return true;
    }

    private static AgendaHeaderBean createHeader(String tvName, AgendaHeaderBean.AgendaDate agendaDate) {
        AgendaHeaderBean header = new AgendaHeaderBean();
        header.type = 2;
        header.title = tvName;
        header.date = agendaDate;
        return header;
    }

    /**
     * A null or empty list counts as starting on another day.
     */
    private static boolean isFirstProgramOnOtherDay(ArrayList<TProgramList> programList, int currentDate) {
        TProgramList firstProgram = null;
        if (programList == null || programList.size() == 0) {
            return true;
        }

        firstProgram = programList.get(0);
        int programDate = getDayOfMonth(firstProgram.startTime);
        return programDate != currentDate;
    }

    /**
     * Times are in seconds. Only the day-of-month field is compared, read in the default time
     * zone.
     */
    private static int getDayOfMonth(long second) {
        return toCalendar(second).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar toCalendar(long second) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTimeInMillis(second * 1000L);
        return c;
    }

    /**
     * Null and already-registered listeners are ignored, so adding the same listener twice
     * notifies it once.
     */
    public void addAgendaListener(AgendaListener l) {
        if (l != null && !agendaListeners.contains(l)) {
            agendaListeners.add(l);
        }
    }

    private void clearAgendaListeners() {
        if (agendaListeners != null) {
            agendaListeners.clear();
        }
    }

    /**
     * Error code 0 means success and delivers data; any other code goes to onLoadError with
     * errMsg.
     */
    private void notifyAgendaListeners(int errorCode, String errMsg, AgendaData data) {
        for (final AgendaListener l : agendaListeners) {
            if (l != null) {
                if (errorCode == 0) {
                    l.onDataLoaded(data);
                } else {
                    l.onLoadError(errorCode, errMsg);
                }
            }
        }
    }

    public void addNextAgendaListener(NextAgendaListener l) {
        if (l != null && !nextAgendaListeners.contains(l)) {
            nextAgendaListeners.add(l);
        }
    }

    private void clearNextAgendaListeners() {
        nextAgendaListeners.clear();
    }

    private void notifyNextAgendaListeners(AgendaItem nextAgenda) {
        for (final NextAgendaListener l: nextAgendaListeners) {
            if (l != null) {
                l.onNextAgenda(nextAgenda);
            }
        }
    }

    /**
     * schedules the next agenda notification 3 minutes before the next agenda comes
     */
    private void scheduleNextAgenda(long nextAgendaComingTimeDuration, AgendaItem nextAgendaBean) {
        ConditionalLog.debug(TAG, "handleNextAgenda nextAgendaComingTimeDuration:" + nextAgendaComingTimeDuration);

        // 3min ahead we need to prepare
        long duration = nextAgendaComingTimeDuration - 180L;

        // Nothing is scheduled when the program starts within 180 s or has already started. For
        // example, a start 600 s away posts message 4 after 420 s (420000 ms). A new streamId
        // replaces any pending message 4.
        if (duration > 0 && handler != null && nextAgendaBean != null &&
                !nextAgendaBean.streamId.equals(lastNextAgendaId)) {
            // only when the agenda not notified before it will preanswer for the comming agenda
            lastNextAgendaId = nextAgendaBean.streamId;
            handler.removeMessages(4);
            Message msg = handler.obtainMessage(4);
            msg.obj = nextAgendaBean;
            handler.sendMessageDelayed(msg, duration * 1000L);
        }
    }

    /**
     * This replaces any pending refresh; intervalSeconds 60 posts message 1 after 60000 ms. Zero
     * or negative schedules no periodic refresh for this reply.
     */
    private void scheduleAgendaRefresh(int intervalSeconds) {
        ConditionalLog.warn(TAG, "getAgendaByInterval interval:" + intervalSeconds + ",nHandler:" + handler);
        if (intervalSeconds > 0 && handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1,
                    intervalSeconds * 1000);
        }
    }

    /**
     * The argument is a span in seconds, not an absolute time, so a span of 300 posts message 3
     * after 301000 ms.
     */
    private void scheduleNextProgramSwitch(long nextProgramStartTime)  {
        ConditionalLog.debug(TAG, "getNextAgenda timeSpan:" + nextProgramStartTime + ",mHandler:" + handler);
        if (handler != null && nextProgramStartTime > 0) {
            handler.removeMessages(3);
            // fire one second after the time span
            handler.sendEmptyMessageDelayed(3,
                    (nextProgramStartTime + 1) * 1000L);
        }
    }

    /**
     * refreshRequest is given no callback, so the agenda reaches callers only through
     * AgendaListeners.
     */
    public void requestAgenda(long tvId) {
        if (!requesting) {
            requesting = true;
            requestTime = tvId;
            refreshRequest(new GetAgendaRequest(tvId), null);
        }
    }

    /**
     * Success replies are handled as a subscribe under 4005 and an unsubscribe under 4006. The
     * callback is reached through dispatchResult or notifyError.
     */
    public void subscribeProgram(boolean bSubscribe, final long programId,
                                 ActivityRequestCallback<Long> callback) {
        if (bSubscribe) {
            refreshRequest(new SubscribeProgramRequest(programId), callback);
        } else {
            refreshRequest(new SubscribeProgramRequest(bSubscribe, programId), callback);
        }
    }

    /**
     * Sets isSubscribed on the first cached row whose id equals programId, then dispatches
     * programId whether or not a row matched. The do-while(false) gives an early exit when there
     * is no cache.
     */
    private void handleSubscribeResponse(boolean bSubscribe, int seqNo, final Request request,
            ProtocolResponse response) {
        long programId = ((SubscribeProgramRequest) request).programId;
        do {
            if (agendaData == null || agendaData.items == null || agendaData.items.size() <= 0) {
                break;
            }

            for (AgendaBaseBean item : agendaData.items) {
                if (item != null && item.id == programId) {
                    if (bSubscribe) {
                        item.isSubscribed = true;
                    } else {
                        item.isSubscribed = false;
                    }

                    break;
                }
            }
        } while (false);


        dispatchResult(seqNo, request, programId);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int seqNo, final Request request,
                                    ProtocolResponse response) {
        Message msg = null;
        ConditionalLog.debug(TAG, "onRequestSucessed cmd:" + seqNo);
        // The switch keys on the command number passed as seqNo; 4105 is the value
        // GetAgendaRequest is built with.
        switch (seqNo) {
            case 4105: {
                TGetProgramListRsp rsp = (TGetProgramListRsp) response.getData();

                // agendaData is replaced even for a null reply, in which case it holds only the
                // day-end row.
                agendaData = parseAgendaData(rsp);
                LiveManager.getInstance().setAgendaState(agendaData);

                if (rsp != null) {
                    TProgramList alterBean = null;

                    // schedule the next refresh
                    scheduleAgendaRefresh(rsp.intervalSeconds);
                    // update live program
                    LiveManager.getInstance().setTvInfo(rsp.liveTVInfo);


                    ConditionalLog.debug(TAG, String.format("agenda size:%1$s, isTodayEnded:%2$s",
                            rsp.programList == null ? 0 : rsp.programList.size(), agendaData.isTodayEnded));

                    // Scheduling happens only while today still has programs. Otherwise alterBean
                    // stays null, and LiveManager is given a null current agenda.
                    if (!agendaData.isTodayEnded && rsp.programList.size() > 0) {
                        long timeSpan;
                        alterBean = rsp.programList.get(0);
                        ConditionalLog.debug(TAG, String.format("agenda first bean:%1$s", alterBean));

                        if (alterBean != null) {
                            // get time span
                            timeSpan = alterBean.startTime - rsp.currentTime;
                            if (timeSpan <= 0) {
                                timeSpan = alterBean.endTime - rsp.currentTime;
                            }
                            ConditionalLog.debug(TAG, String.format("agenda duration:%1$s", timeSpan));

                            // handle next program switch
                            scheduleNextProgramSwitch(timeSpan);

                            // handle the following agenda to do the predefined job
                            if (rsp.programList.size() >= 2) {
                                // The second program's notice is timed from its own start time.
                                TProgramList nextProgram = rsp.programList.get(1);
                                if (nextProgram != null) {
                                    scheduleNextAgenda(nextProgram.startTime - rsp.currentTime,
                                            AgendaItem.fromProgram(nextProgram));
                                }
                            }

                            // first program is the current program
                            alterBean = rsp.programList.get(0);
                        }
                    }

                    AgendaItem current = AgendaItem.fromProgram(alterBean);
                    LiveManager.getInstance().setCurrentAgendaInfo(current);
                }

                // Message 2 is posted on every 4105 success, null reply included, so requesting is
                // cleared and listeners hear back.
                msg = handler.obtainMessage(2);
                msg.arg1 = response.getCode();
                msg.obj = response.getMessage();
                msg.sendToTarget();
                break;
            }

            // A null request or response skips the row update, and no result is dispatched.
            case 4005:
                if (request == null || response == null) {
                    break;
                } else {
                    handleSubscribeResponse(true, seqNo, request, response);
                    break;
                }

            case 4006:
                if (request == null || response == null) {
                    break;
                } else {
                    handleSubscribeResponse(false, seqNo, request, response);
                    break;
                }

            default:
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int seqNo, final Request request,
                                    ProtocolResponse response) {
        Message msg = null;
        // With no response, nothing is posted or retried.
        if (response == null) {
            return;
        }

        ConditionalLog.debug(TAG, String.format("onRequestFailed cmd:%1$s,code:%2$s,msg:%3$s",
                seqNo, response.getCode(), response.getMessage()));

        switch (seqNo) {
            case 4105:
                msg = handler.obtainMessage(2);
                msg.arg1 = response.getCode();
                msg.obj = response.getMessage();
                msg.sendToTarget();

                // The retry runs only when the device reports a network; message 1 fires after
                // 5000 ms, re-requests the same tvId and replaces any pending refresh.
                if (NetworkUtil.isNetworkAvailable(ComponentContext.getContext()) ) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 5000);
                }

                break;

            // Failures show a toast and pass the code, message and programId to notifyError; the
            // cached row is left unchanged.
            case 4005:
                if (request != null) {
                    DisplayUtils.showToast("预约失败");
                    notifyError(request, response.getCode(), response.getMessage(),
                            ((SubscribeProgramRequest)request).programId);
                }
                break;

            case 4006:
                if (request != null) {
                    DisplayUtils.showToast("取消预约失败");
                    notifyError(request, response.getCode(), response.getMessage(),
                            ((SubscribeProgramRequest)request).programId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decodes a TProgramNotify and forwards its custom_content to GbXgPushManager only while the
     * app is in the background. A failed decode, or a push arriving in the foreground, is dropped.
     */
    @Override
    public void onPushData(int cmd, byte[] data) {
        ConditionalLog.debug(TAG, "decodeWnsPackage cmd = " + cmd);
        TProgramNotify program = JceUtils.decode(TProgramNotify.class, data);

        if (program != null && !AppActivityManager.getInstance(ComponentContext.getContext()).isForeground()) {
            GbXgPushManager.getInstance().handlePushPayload(ComponentContext.getContext(),
                    program.custom_content, true);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                requestAgenda(requestTime);
                ConditionalLog.info(TAG, String.format("sendGetAgendaRequest what:%1$s",
                        1));
                break;

            case 2:
                requesting = false;
                // msg.obj holds the response message set by onRequestSuccess or onRequestFailure,
                // and arg1 holds its code.
                notifyAgendaListeners(msg.arg1, msg.obj.toString(), agendaData);
                break;

            case 3:
                ConditionalLog.debug(TAG, String.format("switch agenda what:%1$s",
                        3));
                requestAgenda(requestTime);
                break;

            case 4:
                ConditionalLog.info(TAG, String.format("notifyOnNextAgendaComingListener what:%1$s",
                        4));
                notifyNextAgendaListeners((AgendaItem) msg.obj);
                break;

            default:
                break;
        }

        // Every branch returns false.
        return false;
    }
}

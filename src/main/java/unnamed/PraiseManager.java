/*
 * Batches quick praise taps per topic into one request. praise() finds or creates the Praise for a
 * topic in praiseMap and schedules it. Each tap raises its count and restarts a one-second
 * main-thread timer; when the timer fires, PraiseSendTask calls send(). send() passes the total to
 * TopicRequestManager and drops the Praise from praiseMap and errorCache. Failed sends return to
 * errorCache through PraiseCallback, and sendAllPraiseRequests flushes pending and failed entries
 * at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamebible.channel.feed.TopicRequestManager;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PraiseManager {

    static final String TAG = PraiseManager.class.getSimpleName();

    private static volatile PraiseManager instance;

    public static PraiseManager getInstance() {
        // Double-checked locking. volatile makes the fully built instance visible to threads that
        // skip the synchronized block.
        if (instance == null) {
            synchronized (PraiseManager.class) {
                if (instance == null) {
                    instance = new PraiseManager();
                }
            }
        }
        return instance;
    }

    public static final class TopicId {
        public final long topicId;

        public TopicId(long topicId) {
            this.topicId = topicId;
        }
    }

    /**
     * Pending praises keyed by topic id; an entry lives from the first tap on a topic until its
     * send.
     */
    private final ConcurrentHashMap<Long, Praise> praiseMap = new ConcurrentHashMap<>();
    /**
     * Praises whose send failed, wrapped as a synchronized set because PraiseCallback adds to it
     * outside this class's locks.
     */
    final Set<Praise> errorCache = Collections.synchronizedSet(new HashSet<Praise>());

    private final TopicRequestManager sender;

    private PraiseManager() {
        this.sender = new TopicRequestManager();
    }

    /**
     * One topic's tap count with its own timer. After send the object leaves praiseMap, so the
     * next tap on that topic starts a fresh Praise.
     */
    class Praise {

        private int praiseNum;
        private long topicId;
        /**
         * Bound to the main looper, so the delayed send always runs on the main thread, whatever
         * thread called schedule.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private Runnable sendTask = new PraiseSendTask(this);
        private ActivityRequestCallback responseCallback = new PraiseCallback(this, null);
        ActivityRequestCallback callback;

        private Praise(long topicId) {
            this.topicId = topicId;
        }

        public void setCallback(ActivityRequestCallback callback) {
            this.callback = callback;
        }

        public synchronized void schedule() {
            cancelScheduled();
            // Removing the earlier post before posting again turns the timer into a debounce. Taps
            // at 0 ms, 400 ms and 900 ms give a single send near 1900 ms with praiseNum 3.
            handler.postDelayed(sendTask, 1000);
            praiseNum++;
        }

        private void cancelScheduled() {
            handler.removeCallbacks(sendTask);
        }

        public synchronized void send() {
            // Cancelling first keeps the timer from sending the same Praise again when
            // sendAllPraiseRequests calls send directly.
            cancelScheduled();

            ConditionalLog.debug(TAG, "sendPraiseRequest");
            sender.praisePictext(topicId, praiseNum, responseCallback);
            // Removal is by topicId, so a tap after this point creates a new Praise whose count
            // starts again from 1.
            praiseMap.remove(topicId);
            errorCache.remove(this);
        }

        @Override
        public String toString() {
            return "Praise{" +
                    "topicId=" + topicId +
                    ", praiseNum=" + praiseNum +
                    '}';
        }
    }

    /**
     * Each tap replaces the stored callback, so only the latest caller's callback hears the
     * result.
     */
    public synchronized void praise(long topicId, com.tencent.gamebible.core.base.ActivityRequestCallback callback) {
        Praise praise = praiseMap.get(topicId);
        ConditionalLog.debug(TAG, "praise:" + praise);
        if (praise == null) {
            praise = new Praise(topicId);
            praiseMap.put(topicId, praise);
        }
        praise.setCallback(callback);
        praise.schedule();
        ConditionalLog.debug(TAG, "praise:" + praise);
    }

    public synchronized void sendAllPraiseRequests() {
        ConditionalLog.debug(TAG, "sendAllPraiseRequest praiseQueue:" + praiseMap.keySet().size()
                + ", ErrorCache:" + errorCache.size());
        if (praiseMap.keySet().size() > 0) {
            // send() removes each entry from the live map, so the loop walks a snapshot copy; the
            // local name hides the field.
            Map<Long, Praise> praiseMap = new HashMap<>();
            praiseMap.putAll(this.praiseMap);
            for (Map.Entry<Long, Praise> entry : praiseMap.entrySet()) {
                entry.getValue().send();
            }
        }
        if (errorCache.size() > 0) {
            // send() removes from errorCache, and changing a HashSet while iterating it throws
            // ConcurrentModificationException, hence the copy. Failed praises go out after the
            // pending ones.
            Set<Praise> sendingSet = new HashSet<>();
            sendingSet.addAll(errorCache);
            for (Praise praise : sendingSet) {
                praise.send();
            }
        }
    }
}

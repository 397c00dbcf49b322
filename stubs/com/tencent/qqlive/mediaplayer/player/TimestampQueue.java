// Stand-in for the TVK video SDK's timestamp queue: the presentation times of the frames handed to
// a decoder and not yet out of it; pop takes an output frame's time out again, -1 when it is not
// there (the queue was cleared since).
package com.tencent.qqlive.mediaplayer.player;

import java.util.LinkedList;

public class TimestampQueue {
    private final LinkedList<Long> times = new LinkedList<Long>();

    public synchronized void push(long time) {
        times.add(time);
    }

    public synchronized long pop(long time) {
        return times.remove(Long.valueOf(time)) ? time : -1;
    }

    public synchronized boolean isEmpty() {
        return times.isEmpty();
    }

    public synchronized void clear() {
        times.clear();
    }

    @Override
    public synchronized String toString() {
        return times.toString();
    }
}

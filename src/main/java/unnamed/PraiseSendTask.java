/*
 * Timer body posted by Praise.schedule; when a full second passes with no new tap, it sends that
 * topic's accumulated praise count.
 */
package unnamed;

class PraiseSendTask implements Runnable {
    final PraiseManager.Praise praise;

    PraiseSendTask(PraiseManager.Praise praise) {
        this.praise = praise;
    }

    @Override
    public void run() {
        praise.send();
    }
}

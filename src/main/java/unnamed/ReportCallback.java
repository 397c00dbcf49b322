/*
 * Report hooks: preReport runs before reporting, then reportSuccess or reportFail with a message.
 */
package unnamed;

/**
 * 上报事件的回调
 */
public interface ReportCallback {

    public void preReport();

    public void reportSuccess();

    public void reportFail(String message);
}

package unnamed;

/**
 * The end of an upload of the WNS logs.
 */
public interface UploadCallback2 {

    void onComplete(boolean succ);
}

package unnamed;

import QMF_PROTOCAL.QmfDownstream;

/**
 * The server's request for the client's logs ("wns.logupload"). The logs stay on the device: the
 * request is noted and not answered.
 */
public class LogUploadHandler implements PushHandler {
    private static final LogUploadHandler instance = new LogUploadHandler();

    public static LogUploadHandler getInstance() {
        return instance;
    }

    @Override
    public boolean handle(QmfDownstream downstream) {
        LogDispatcher.info("LogUploadHandler", "server asks for logs, seq=" + downstream.Seq);
        return false;
    }
}

package unnamed;

import QMF_PROTOCAL.QmfDownstream;

/**
 * Takes a frame the server sent on its own (a push); true when it was taken.
 */
public interface PushHandler {

    boolean handle(QmfDownstream downstream);
}

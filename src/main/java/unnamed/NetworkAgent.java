package unnamed;

import android.content.Context;

/**
 * The globalId given to send is the same key used by cancel and onResponse, so responses are
 * matched to requests through it.
 */
public interface NetworkAgent {
    /**
     * The callback function for receiving responses sent from server.
     */
    interface ResponseCallback {
        /**
         * This function is called when a response arrives.
         *
         * @param globalId Global identifier of the request.
         * @param data     Response data.
         */
        void onResponse(long globalId, byte[] data);
    }

    /**
     * Initialize network service.
     *
     * @param context {@link Context}
     */
    void init(Context context);

    /**
     * Cancel a pending request.
     *
     * @param globalId Global identifier of the request.
     */
    void cancel(long globalId);

    /**
     * Release the network service.
     */
    void release();

    /**
     * Actual data send function.
     *
     * @param globalId Global identifier of the request.
     * @param data     Serialized request data.
     */
    void send(long globalId, byte[] data);

    /**
     * Set callback function for receiving responses from server.
     *
     * @param cb An implementation of {@link ResponseCallback}.
     */
    void setCallback(ResponseCallback cb);
}

/*
 * Holds an error code and message so that a later run can report a failed result, with no channel
 * data, to the header controller's result listener.
 */
package com.tencent.gamebible.channel.home;

class FailureNotifyRunnable implements Runnable {
    final ChannelHeaderViewController headerController;
    final int errorCode;
    final String errorMessage;

    FailureNotifyRunnable(ChannelHeaderViewController controller, int errorCode, String errorMessage) {
        headerController = controller;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        // When no listener is set, the failure is dropped silently.
        if (headerController.resultListener != null)
            headerController.resultListener.onResult(false, null, errorCode, errorMessage);
    }
}

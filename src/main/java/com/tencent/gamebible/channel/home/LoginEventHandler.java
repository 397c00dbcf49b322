/*
 * Calls getHost on the header controller for events with codes 1 and 3 from the source named
 * login_manager; other codes and sources do nothing.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class LoginEventHandler implements EventReceiver {
    final ChannelHeaderViewController headerController;

    LoginEventHandler(ChannelHeaderViewController controller) {
        headerController = controller;
    }

    @Override
    public void onEvent(Event event) {
        ConditionalLog.debug(ChannelHeaderViewController.TAG, "onEvent:" + event);
        // The constant is on the left, so a null source name simply fails the test.
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1: {
                    headerController.getHost();
                    break;
                }
                case 3: {
                    headerController.getHost();
                    break;
                }
            }
        }
    }
}

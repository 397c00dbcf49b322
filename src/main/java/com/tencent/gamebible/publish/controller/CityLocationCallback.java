/*
 * Location listener for the friend controller that stores the located city in
 * gameTagInfo.location.
 */
package com.tencent.gamebible.publish.controller;

import unnamed.LocationInfo;
import unnamed.LocationListener;
import unnamed.Logger2;

class CityLocationCallback
        implements LocationListener {
    final PublishChannelFriendController controller;

    CityLocationCallback(PublishChannelFriendController friendController) {
        controller = friendController;
    }

    @Override
    public void onLocationSuccess(LocationInfo location) {
        String city = location.city;
        controller.gameTagInfo.location = city;
        Logger2.debug(new Object[]{
                "city:", city, location
        });
    }

    /**
     * Status changes and failures are ignored, so gameTagInfo.location keeps whatever value it had
     * before.
     */
    @Override
    public void onStatusChanged(String s, int i, String s1) {
    }

    @Override
    public void onLocationFailed(int i, String s) {
    }
}

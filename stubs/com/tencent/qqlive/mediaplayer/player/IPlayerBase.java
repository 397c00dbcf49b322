// Stand-in for the TVK video SDK's player base type: the states a player goes through.
package com.tencent.qqlive.mediaplayer.player;

public interface IPlayerBase {

    enum PlayerState {
        IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STARTED_SEEKING, PAUSED_SEEKING, STOPPED
    }
}

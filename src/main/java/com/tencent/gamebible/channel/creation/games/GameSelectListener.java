/*
 * The callback through which the game lists report the game a user tapped.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.gamebible.channel.creation.SimpleGameInfo;

public interface GameSelectListener {
    void onGameSelected(SimpleGameInfo game);
}

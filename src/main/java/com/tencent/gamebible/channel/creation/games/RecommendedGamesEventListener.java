/*
 * Passes the games carried by each CandidateGamesEvent to the recommended section's adapter. It
 * reads the section's adapter field, which onCreate2 creates before it registers this listener.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.channel.creation.CreateChannelManager;

class RecommendedGamesEventListener implements EventHandler<CreateChannelManager.CandidateGamesEvent> {
    RecommendedGamesEventListener(RecommendedGameSection pOuterSection) {
        outerSection = pOuterSection;
    }

    final RecommendedGameSection outerSection;

    @Override
    public void onEvent(CreateChannelManager.CandidateGamesEvent event) {
        outerSection.adapter.setItems(event.games);
    }
}

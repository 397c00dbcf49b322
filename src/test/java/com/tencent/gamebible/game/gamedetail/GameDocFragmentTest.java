/*
 * Adds a GameDocFragment to a plain FragmentActivity, passing a serialized game info in its
 * arguments. It then checks that the maker's name lands in view q7 and the version in view q5. The
 * description is filled in but not checked.
 */
package com.tencent.gamebible.game.gamedetail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameProto.TGameAllInfo;
import com.tencent.gamebible.jce.GameProto.TGameApkInfo;
import com.tencent.gamebible.jce.GameProto.TGameBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game doc page as a fragment: it shows the game it is given. */
@RunWith(RobolectricTestRunner.class)
public class GameDocFragmentTest {

    @Test
    public void showsTheGivenGame() {
        TGameAllInfo info = new TGameAllInfo();
        info.stGameBaseInfo = new TGameBaseInfo();
        info.stGameBaseInfo.sGameDesc = "A game about boats";
        info.stGameBaseInfo.sCpName = "Boat Maker";
        info.stGameApkInfo = new TGameApkInfo();
        info.stGameApkInfo.sVersion = "1.2";
        GameDocFragment doc = new GameDocFragment();
        Bundle args = new Bundle();
        args.putSerializable("GAME_INFO_KEY", info);
        doc.setArguments(args);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so doc.getView() already exists on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, doc).commitNow();
        assertEquals("Boat Maker", ((TextView) doc.getView().findViewById(R.id.q7)).getText().toString());
        assertEquals("1.2", ((TextView) doc.getView().findViewById(R.id.q5)).getText().toString());
    }
}

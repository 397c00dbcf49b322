/*
 * A section offering one fixed entry for the general channel, plus a footer that opens game
 * search. The entry is a static SimpleGameInfo sent through the same GameSelectListener as real
 * games, so the receiver gets it like any other selection. Footer taps reach the
 * OnSearchRequestedListener through GeneralChannelClickListener.
 */
package com.tencent.gamebible.channel.creation.games;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.creation.SimpleGameInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;

public class GeneralChannelSection extends BaseFragment {
    public interface OnSearchRequestedListener {
        void openGameSearch();
    }

    OnSearchRequestedListener searchListener;
    private GameSelectListener gameSelectListener;

    public GeneralChannelSection(GameSelectListener listener, OnSearchRequestedListener searchListener) {
        this.gameSelectListener = listener;
        this.searchListener = searchListener;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        SimpleGameAdapter adapter = new SimpleGameAdapter(gameSelectListener);
        List<SimpleGameInfo> data = new ArrayList<SimpleGameInfo>();
        data.add(generalChannelInfo);
        adapter.setItems(data);
        GameSectionHeader header = new GameSectionHeader(getActivity());
        // The header keeps its layout but hides its title text.
        header.titleView.setVisibility(View.GONE);
        HeaderFooterListAdapter wrapper = new HeaderFooterListAdapter(adapter);
        View footer = LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.cr, null);
        wrapper.addFooter(footer);
        wrapper.addHeader(header);
        footer.setOnClickListener(new GeneralChannelClickListener(this));

        setAdapter(wrapper);
    }

    /**
     * A single instance shared by all sections of this type. Its gameId of Integer.MIN_VALUE is
     * below zero, so if this id reaches SelectChannelIconDialog.showIconDialog, the gameId <= 0
     * test there picks the general icon set.
     */
    private static SimpleGameInfo generalChannelInfo = new SimpleGameInfo();
    static {
        generalChannelInfo.gameId = Integer.MIN_VALUE;
        generalChannelInfo.gameName = "综合频道";
        generalChannelInfo.gameIconUrl = "res:///2130838052";
    }
}

/*
 * Builds a plain ListView with a FollowedGameTagAdapter and one PersonInfoRequest for the user.
 * The model's stored label list fills the adapter at once; a refresh through the same model
 * replaces the items when LabelsCallback gets its result.
 */
package com.tencent.gamebible.personalcenter.label;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;

import java.util.List;

/**
 * The labels (followed games) of the user given under "user_id", one row each; a row opens the
 * game. The cached labels show first, then the server's.
 */
public class PersonalLabelFragment extends com.tencent.component.app.BaseFragment {

    FollowedGameTagAdapter adapter;
    private PersonInfoRequest labelModel;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments or no "user_id" the id is 0.
        long userId = getArguments() != null ? getArguments().getLong("user_id", 0L) : 0L;
        ListView listView = new ListView(getActivity());
        adapter = new FollowedGameTagAdapter(getActivity());
        listView.setAdapter(adapter);
        labelModel = new PersonInfoRequest(userId);
        adapter.setItems(labelModel.getLabelList());
        // The refresh needs a Finishable host; in any other activity only the cached labels show.
        if (getActivity() instanceof Finishable) {
            labelModel.refreshLabelList(new LabelsCallback(this, (Finishable) getActivity()), userId);
        }
        return listView;
    }

    /**
     * Bound to the hosting activity through ActivityRequestCallback, and it writes into the
     * fragment's adapter.
     */
    static class LabelsCallback extends ActivityRequestCallback<List<LabelInfo>> {
        final PersonalLabelFragment fragment;

        LabelsCallback(PersonalLabelFragment fragment, Finishable activity) {
            super(activity);
            this.fragment = fragment;
        }

        @Override
        protected void handleResult(int seqNo, RequestType type, List<LabelInfo> result, Object... params) {
            // A null result leaves the cached labels in place.
            if (result != null) {
                fragment.adapter.setItems(result);
            }
        }
    }
}

/*
 * Fans a suggestion keyword out to three controllers. Each is added as a data source, kept as an
 * AssociateListener and registered as a page-lifecycle child, so it gets keywords as well as show
 * and hide events. Keywords reach the controllers trimmed, in the order game, channel, user.
 */
package com.tencent.gamebible.search.fragments;

import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.modules.association.ChannelAssociaController;
import com.tencent.gamebible.search.modules.association.GameAssociaController;
import com.tencent.gamebible.search.modules.association.UserAssociationController;

import java.util.LinkedList;
import java.util.List;

/**
 * 联想的fragment
 */
public class AssociaSearchFragment extends BaseSearchFragment implements SearchActivity.AssociateListener {

    private List<SearchActivity.AssociateListener> searchListeners = new LinkedList<>();

    public AssociaSearchFragment() {
    }

    public AssociaSearchFragment(IChangToPage changeListener) {
        super(changeListener);
    }

    @Override
    protected void initDataSources() {
        // Created without the page switcher, unlike the result controllers in AllSearchFragment.
        GameAssociaController gameAssociaController = new GameAssociaController();
        ChannelAssociaController pindaoAssociaController = new ChannelAssociaController();
        UserAssociationController userAssociationController = new UserAssociationController();
        addDataSource(gameAssociaController);
        addDataSource(pindaoAssociaController);
        addDataSource(userAssociationController);
        searchListeners.add(gameAssociaController);
        searchListeners.add(pindaoAssociaController);
        searchListeners.add(userAssociationController);
        childFragments.add(gameAssociaController);
        childFragments.add(pindaoAssociaController);
        childFragments.add(userAssociationController);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After the base class has cleared childFragments, the listener list is emptied too, so
        // later keywords reach no controller.
        if (searchListeners != null && searchListeners.size() > 0) {
            searchListeners.clear();
        }
    }

    @Override
    public void onAssociateKeyword(String keyword) {
        for (SearchActivity.AssociateListener l : searchListeners) {
            // keyword must not be null; each listener gets the same trimmed string.
            l.onAssociateKeyword(keyword.trim());
        }
    }

}

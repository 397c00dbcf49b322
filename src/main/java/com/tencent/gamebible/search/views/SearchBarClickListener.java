/*
 * Click handler that records where the search text and logo sit in the window. It then opens
 * SearchActivity with a transition that starts from those positions.
 */
package com.tencent.gamebible.search.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.search.SearchActivity;

class SearchBarClickListener implements View.OnClickListener {

    final SearchBar searchBar;
    final Context context;
    SearchBarClickListener(SearchBar searchBar, Context context) {
        this.searchBar = searchBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int[] textLocation = new int[2];
        searchBar.mSearchText.getLocationInWindow(textLocation);
        // Only the X coordinate is kept, stored on the bar for the transition.
        searchBar.searchTextX = textLocation[0];

        int[] logoLocation = new int[2];
        searchBar.mSearchLogo.getLocationInWindow(logoLocation);
        searchBar.searchLogoX = logoLocation[0];
        if (searchBar.exposureable != null && searchBar.exposureable.get() != null) {
            // The context must be an Activity or the cast fails. Twice the 16 dp value is
            // subtracted from both positions: if dpToPx returns 32, a text X of 200 is passed as
            // 136.
            SearchActivity.startSearchWithTransition((Activity)context, searchBar.searchTextX - DisplayUtils.dpToPx(context, 16.0F) * 2,
                    searchBar.searchLogoX - DisplayUtils.dpToPx(context, 16.0F) * 2, searchBar.exposureable.get());
        }
    }
}

/*
 * Expands or collapses the tag grid through toggleExpand whenever its button is clicked.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

class GridButtonClickListener implements View.OnClickListener {
   final FilterCustomGrideView grid;

   GridButtonClickListener(FilterCustomGrideView filterCustomGrideView) {
      grid = filterCustomGrideView;
   }

   public void onClick(View view) {
      grid.toggleExpand();
   }
}

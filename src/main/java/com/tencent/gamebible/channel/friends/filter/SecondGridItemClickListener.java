/*
 * Handles a tap in a grid's sub tag list: it hides the soft keyboard, selects the tapped tag in
 * the sub SingleSelectTagAdapter and clears any selection in the main list, so choosing here drops
 * a choice made in the other list. Taps are ignored unless the sub adapter is single-select and
 * the row carries its ViewHolder tag.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.component.utils.InputMethodUtils;

class SecondGridItemClickListener implements AdapterView.OnItemClickListener {
   final FilterCustomGrideView grid;

   SecondGridItemClickListener(FilterCustomGrideView filterCustomGrideView) {
      grid = filterCustomGrideView;
   }

   public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      if (grid.subAdapter != null && (grid.subAdapter instanceof SingleSelectTagAdapter)) {
         Object tag = view.getTag();
         if (tag != null && (tag instanceof SingleSelectTagAdapter.ViewHolder)) {
            InputMethodUtils.hideSoftInput(grid.getContext());
            ((SingleSelectTagAdapter) grid.subAdapter).selectTag((SingleSelectTagAdapter.ViewHolder) tag);
            if (grid.adapter != null && (grid.adapter instanceof SingleSelectTagAdapter)) {
               ((SingleSelectTagAdapter) grid.adapter).clearSelection();
            }
         }
      }
   }
}

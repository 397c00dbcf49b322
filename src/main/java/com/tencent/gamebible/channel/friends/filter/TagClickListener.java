/*
 * Forwards a tag button click to MultiSelectTagAdapter.onTagViewClicked, which toggles the tag
 * that button carries.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

class TagClickListener implements View.OnClickListener {
   final MultiSelectTagAdapter owner;

   TagClickListener(MultiSelectTagAdapter multiSelectTagAdapter) {
      owner = multiSelectTagAdapter;
   }

   public void onClick(View view) {
      owner.onTagViewClicked(view);
   }
}

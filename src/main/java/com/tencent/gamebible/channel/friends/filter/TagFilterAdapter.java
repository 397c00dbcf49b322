package com.tencent.gamebible.channel.friends.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.jce.GameBible.TTagItem;

import java.util.List;

import unnamed.AsyncListAdapter;

/**
 * Base adapter for a grid of tag buttons. selectMode decides whether selecting one tag clears the
 * others: 0 clears them, any other value leaves them.
 */
public abstract class TagFilterAdapter extends AsyncListAdapter<TTagItem> {
   protected Context context;
   // 0 allows a single selected tag, any other value allows several
   protected int selectMode = 0;

   public abstract int getMaxItemCount();

   public abstract int getRowCount();

   @Override
   public View getView(int position, View view, ViewGroup viewGroup) {
      return null;
   }

   protected TagFilterAdapter(Context context, int i) {
      this.context = context;
      this.selectMode = i;
   }

   /**
    * Flips the given tag. In mode 0 every other tag is cleared, so at most one stays selected.
    */
   protected void toggleTag(TTagItem tTagItem) {
      updateSelection(tTagItem, false);
   }

   /**
    * With clearAll true every item is cleared and tTagItem is ignored. A null or empty list does nothing.
    * A null tTagItem with clearAll false clears all items in mode 0 and changes nothing otherwise.
    */
   private void updateSelection(TTagItem tTagItem, boolean clearAll) {
      List<TTagItem> items = getItems();
      if (items != null && items.size() > 0) {
         for (TTagItem tTagItem2 : items) {
            if (tTagItem2 != null) {
               if (clearAll) {
                  tTagItem2.is_select = false;
               } else if (tTagItem != null && tTagItem2.tag_id == tTagItem.tag_id) {
                  // The new value is the inverse of the passed item's flag, not of this list
                  // item's flag.
                  tTagItem2.is_select = !tTagItem.is_select;
               } else if (this.selectMode == 0) {
                  tTagItem2.is_select = false;
               }
            }
         }
      }
   }
}

/*
 * Shows tags as buttons of which one may be selected: mode 0 is passed to TagFilterAdapter, so
 * toggleTag deselects every other item. selectedButton lets the old highlight be removed without
 * rebinding. Grid click listeners call selectTag for a tapped row and clearSelection when the
 * other list is used.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TTagItem;

public class SingleSelectTagAdapter extends TagFilterAdapter {
   /**
    * Button last bound or tapped as selected; null when none is recorded.
    */
   private Button selectedButton;

   public static class ViewHolder {
      View root;
      Button button;
   }

   public SingleSelectTagAdapter(Context context) {
      super(context, 0);
   }

   public View getView(int position, View view, ViewGroup viewGroup) {
      ViewHolder holder;
      if (view == null) {
         holder = new ViewHolder();
         View inflate = View.inflate(this.context, R.layout.br, null);
         holder.root = inflate;
         holder.button = (Button) inflate.findViewById(R.id.ku);
         inflate.setTag(holder);
         view = inflate;
      } else {
         holder = (ViewHolder) view.getTag();
      }

      TTagItem tTagItem = getItem(position);
      if (tTagItem != null) {
         holder.button.setSelected(tTagItem.is_select);
         holder.button.setText(tTagItem.tag_name);
         holder.button.setTag(tTagItem);
         if (tTagItem.is_select) {
            this.selectedButton = holder.button;
         }
      }
      return view;
   }

   /**
    * Tapping the selected tag again deselects it: the button shows the inverse of the item's old
    * is_select, and selectedButton is kept only when the item was unselected before. toggleTag
    * then flips the item and clears the others.
    */
   public void selectTag(ViewHolder holder) {
      if (holder != null && holder.button != null) {
         Object tag = holder.button.getTag();
         if (tag != null && (tag instanceof TTagItem)) {
            TTagItem tTagItem = (TTagItem) tag;
            if (tTagItem != null) {
               if (this.selectedButton != null) {
                  this.selectedButton.setSelected(false);
                  this.selectedButton = null;
               }
               holder.button.setSelected(!tTagItem.is_select);
               if (!tTagItem.is_select) {
                  this.selectedButton = holder.button;
               }
               toggleTag(tTagItem);
            }
         }
      }
   }

   public void clearSelection() {
      if (this.selectedButton != null) {
         this.selectedButton.setSelected(false);
         // A null item makes toggleTag clear is_select on every item, since this adapter uses mode
         // 0.
         toggleTag(null);
         this.selectedButton = null;
      }
   }

   public int getMaxItemCount() {
      return 6;
   }

   public int getRowCount() {
      return 3;
   }
}

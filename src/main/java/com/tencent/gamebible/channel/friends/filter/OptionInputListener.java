/*
 * Writes text typed into an option input back into the adapter's data: the input's tag holds the
 * FilterOptionInfo it shows, and the adapter item with the same optionid receives the new string
 * as its input.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

import com.tencent.gamebible.channel.friends.filter.data.FilterOptionInfo;
import com.tencent.gamebible.text.comment.ChatplugEditText;

import java.util.List;

class OptionInputListener implements InputTextWatcher.InputChangeListener {
   final FilterOptionAdapter adapter;

   OptionInputListener(FilterOptionAdapter filterOptionAdapter) {
      adapter = filterOptionAdapter;
   }

   public void onInputChanged(View view, String str) {
      FilterOptionInfo filterOptionInfo;
      // Views that are not ChatplugEditText or carry no FilterOptionInfo tag are ignored.
      if (view != null && (view instanceof ChatplugEditText) && (view.getTag() instanceof FilterOptionInfo) && (filterOptionInfo = (FilterOptionInfo) view.getTag()) != null) {
         List<FilterOptionInfo> items = adapter.getItems();
         if (items != null && items.size() > 0) {

            // only the first option with the same id takes the text
            for (FilterOptionInfo next : items) {
               if (next != null && filterOptionInfo.optionid == next.optionid) {
                  next.input = str;
                  break;
               }
            }
         }
      }
   }
}

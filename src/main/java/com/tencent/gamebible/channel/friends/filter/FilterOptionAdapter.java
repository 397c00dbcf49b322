/*
 * Builds the rows of a filter form from FilterOptionInfo items by optionType: types 0 and 1 become
 * tag grids, and types 2 and 3 become titled text inputs, with type 3 taking numeric input. Input
 * rows write typed text back into their item through OptionInputListener. They record the touched
 * row through OptionTouchListener, so the next bind can give that row focus again after views are
 * recycled.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.content.Context;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.friends.filter.data.FilterOptionInfo;
import com.tencent.gamebible.text.comment.ChatplugEditText;

import unnamed.AsyncListAdapter;

public class FilterOptionAdapter extends AsyncListAdapter<FilterOptionInfo> {
   /**
    * Row of the input last touched, set by OptionTouchListener; -1 means no row asks for focus
    * while binding.
    */
   int focusedPosition = -1;
   Context context;
    /**
     * Passed to every grid through setFilter; when false, mandatory input rows get the asterisk
     * title.
     */
    private boolean isFilter = false;

    private static class ViewHolder {
        View root;
        FilterCustomGrideView grid;
        TextView title;
        ChatplugEditText input;
    }

    public FilterOptionAdapter(Context context, boolean isFilter) {
      this.context = context;
      this.isFilter = isFilter;
   }

   public int getViewTypeCount() {
      return 4;
   }

   /**
    * A null item or an optionType outside 0 to 3 falls back to type 0, the first grid layout.
    */
   public int getItemViewType(int position) {
      FilterOptionInfo listItem = getItem(position);
      if (listItem != null) {
         switch (listItem.optionType) {
            case 0 :
               return 0;
            case 1 :
               return 1;
            case 2 :
               return 2;
            case 3 :
               return 3;
         }
      }
      return 0;


   }

   public View getView(int position, View view, ViewGroup viewGroup) {
      switch (getItemViewType(position)) {
         case 0 :
            return getFirstGridView(position, view, viewGroup);

         case 1 :
            return getSecondGridView(position, view, viewGroup);

         case 2:
         case 3:
            return getInputView(position, view, viewGroup);
      }
      return getFirstGridView(position, view, viewGroup);


   }

   /**
    * A new grid is initialised once with mode i. A recycled view keeps the grid built with its
    * earlier mode, which matches because list views reuse a view only for rows of the same view
    * type.
    */
   private ViewHolder obtainGridHolder(View view, int i) {
      ViewHolder viewHolder;
      if (view == null) {
         viewHolder = new ViewHolder();
         View inflate = View.inflate(context, R.layout.bq, null);
         viewHolder.root = inflate;
         viewHolder.grid = (FilterCustomGrideView) inflate.findViewById(R.id.kt);
         viewHolder.grid.init(i);
         viewHolder.grid.setFilter(this.isFilter);
         inflate.setTag(viewHolder);
         return viewHolder;
      }
      return (ViewHolder) view.getTag();
   }

   private View getFirstGridView(int i, View view, ViewGroup viewGroup) {
      ViewHolder viewHolder = obtainGridHolder(view, 0);
      FilterOptionInfo filterOptionInfo = getItem(i);
      // Binds only a genuine type 0 item; otherwise the recycled grid is returned with whatever it
      // showed before.
      if (!(filterOptionInfo == null || filterOptionInfo.optionType != 0 )) {
         viewHolder.grid.bindFilter(filterOptionInfo);
      }
      return viewHolder.root;
   }

   private View getSecondGridView(int i, View view, ViewGroup viewGroup) {
      ViewHolder viewHolder = obtainGridHolder(view, 1);
      FilterOptionInfo filterOptionInfo = getItem(i);
      if (!(filterOptionInfo == null || filterOptionInfo.optionType != 1)) {
         viewHolder.grid.bindFilter(filterOptionInfo);
      }
      return viewHolder.root;
   }

   private View getInputView(int i, View view, ViewGroup viewGroup) {
      ViewHolder viewHolder;
      if (view == null) {
         viewHolder = new ViewHolder();
         View inflate = View.inflate(context, R.layout.bo, null);
         viewHolder.root = inflate;
         viewHolder.title = (TextView) inflate.findViewById(R.id.kq);
         viewHolder.input = (ChatplugEditText) inflate.findViewById(R.id.kr);
         // Added only when the view is created, so the watcher stays through recycling and finds
         // the current item through the input's tag set during each bind.
         viewHolder.input.addTextChangedListener(new InputTextWatcher(viewHolder.input, new OptionInputListener(this)));
         inflate.setTag(viewHolder);
      } else {
         viewHolder = (ViewHolder) view.getTag();
      }
      FilterOptionInfo filterOptionInfo = getItem(i);
      if (filterOptionInfo != null && (filterOptionInfo.optionType == 3 || filterOptionInfo.optionType == 2 )) {
         if (!this.isFilter && filterOptionInfo.isMust) {
            // mandatory fields get a coloured asterisk after the title
            String filterTitle = filterOptionInfo.getFilterTitle() + " *";
            SpannableString spannableString = new SpannableString(filterTitle);
            // The span covers the space and asterisk: for a title "Age", filterTitle is "Age *" of
            // length 5 and the span runs from 3 to 5.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.l )), filterTitle.length() - 2, filterTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.title.setText(spannableString);
         } else {
            viewHolder.title.setText(filterOptionInfo.getFilterTitle());
         }
         // The tag is set before setText so text-change callbacks raised from here resolve to this
         // item, not the one the recycled view showed before.
         viewHolder.input.setTag(filterOptionInfo);
         // Set on every bind, so a recycled input records the position it now shows.
         viewHolder.input.setOnTouchListener(new OptionTouchListener(this, i));
         viewHolder.input.setText(filterOptionInfo.input);
         if (filterOptionInfo.optionType == 3) {
            viewHolder.input.setInputType(InputType.TYPE_CLASS_NUMBER);
         }
         // Clearing first stops a recycled input from keeping focus from its earlier row; only the
         // row at focusedPosition asks for focus back, with the cursor after the last character.
         viewHolder.input.clearFocus();
         if (this.focusedPosition >= 0 && this.focusedPosition == i) {
            viewHolder.input.requestFocus();
            viewHolder.input.setSelection(viewHolder.input.getText().length());
         }
      }
      return viewHolder.root;
   }
}

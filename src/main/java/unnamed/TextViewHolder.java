/*
 * Content row showing a block's text in one rich-text view. The view is added to the base vertical
 * LinearLayout and styled in the constructor with padding, text size and colours.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.text.RichCellTextView;

public class TextViewHolder extends ContentViewHolder {
    public RichCellTextView textView;

    public TextViewHolder(Context context) {
        super(context);
        if (this.itemView instanceof LinearLayout) {
            this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.textView = new RichCellTextView(context);
            this.textView.setTextSize(DisplayUtils.dpToPx(14.0F));
            this.textView.setPadding(DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(16.0F), 0);
            this.textView.setTextColor(context.getResources().getColor(R.color.v));
            this.textView.setBackgroundColor(context.getResources().getColor(R.color.b));
            ((LinearLayout)this.itemView).addView(this.textView);
        }

    }

    @Override
    public void bind(ContentBlock block, int position) {
        // Null text leaves the view unchanged, so a recycled row keeps its earlier text; empty
        // text is still set.
        if (block != null && block.text != null) {
            this.textView.setText(block.text);
        }

    }
}

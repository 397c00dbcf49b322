/*
 * Base for content rows whose item view is a full-width, vertical LinearLayout built in code.
 * Subclasses add their own child views to it and fill them in bind.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class ContentViewHolder extends RecyclerView.ViewHolder {
    public ContentViewHolder(Context context) {
        super(new LinearLayout(context));
        if (this.itemView instanceof LinearLayout) {
            ((LinearLayout)this.itemView).setOrientation(LinearLayout.VERTICAL);
            this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    public abstract void bind(ContentBlock block, int position);
}

/*
 * Content row showing one full-width image whose URL is the block's text. The image view is built
 * in code inside the base LinearLayout, its clicks go to the listener passed in, and
 * SingleImageLoadListener resizes it after each load. bind also tags the view with the URL, so the
 * click listener can tell which image was tapped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class SingleImageViewHolder extends ContentViewHolder {
    public GameBibleAsyncImageView imageView;
    private View.OnClickListener clickListener;

    public SingleImageViewHolder(Context context, View.OnClickListener listener) {
        super(context);
        this.clickListener = listener;
        if (this.itemView instanceof LinearLayout) {
            this.imageView = new GameBibleAsyncImageView(context);
            this.itemView.setBackgroundColor(context.getResources().getColor(R.color.b));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.imageView.setLayoutParams(params);
            this.imageView.setPadding(DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(16.0F), 0);
            this.imageView.setOnClickListener(this.clickListener);
            ((LinearLayout)this.itemView).addView(this.imageView);
            this.imageView.setAsyncImageListener(new SingleImageLoadListener(this));
        }

    }

    @Override
    public void bind(ContentBlock block, int position) {
        // A null block or empty text leaves the previous image and tag in place.
        if (block != null && !TextUtils.isEmpty(block.text)) {
            this.imageView.loadImage(block.text);
            this.imageView.setTag(block.text);
        }

    }
}

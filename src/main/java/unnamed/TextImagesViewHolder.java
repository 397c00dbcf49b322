/*
 * Content row with up to two lines of rich text and a horizontal strip of at most four square
 * thumbnails, inflated from a layout. The constructor styles both parts once and routes clicks on
 * the click area to the listener passed in. bind sets the text and rebuilds the thumbnail strip
 * from the block's pictures on each call.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.text.RichCellTextView;

public class TextImagesViewHolder extends RecyclerView.ViewHolder {
    public RichCellTextView contentView;
    public LinearLayout imagesLayout;
    public LinearLayout clickArea;
    private View.OnClickListener clickListener;

    public TextImagesViewHolder(Context context, View.OnClickListener listener) {
        super(View.inflate(context, R.layout.md, null));
        
        this.clickListener = listener;
        this.contentView = (RichCellTextView)this.itemView.findViewById(R.id.aaw);
        this.imagesLayout = (LinearLayout)this.itemView.findViewById(R.id.aax);
        this.clickArea = (LinearLayout)this.itemView.findViewById(R.id.aav);
        this.imagesLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.imagesLayout.setBackgroundColor(context.getResources().getColor(R.color.b));
        this.imagesLayout.setPadding(DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(16.0F), 0);
        this.contentView.setMaxLine(2);
        this.contentView.setTextSize(DisplayUtils.dpToPx(14.0F));
        this.contentView.setPadding(DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(16.0F), 0);
        this.contentView.setTextColor(context.getResources().getColor(R.color.v));
        this.contentView.setBackgroundColor(context.getResources().getColor(R.color.b));
        // The view was inflated without a parent, so its root parameters are replaced with full
        // width and content height.
        this.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.clickArea.setOnClickListener(this.clickListener);

    }

    public void bind(ContentBlock block, int position) {
        LinearLayout.LayoutParams params;
        if (block != null) {
            this.contentView.setText(block.text.trim());
            if (block.pictures != null && block.pictures.size() > 0) {
                int count = block.pictures.size();
                // Only the first four pictures are shown; a block with seven pictures gives four
                // thumbnails.
                if(count > 4)
                	count = 4;
                GameBibleAsyncImageView imageView;
                // Thumbnails from an earlier bind are removed first, so a recycled row never
                // builds up extra images.
                this.imagesLayout.removeAllViews();
                this.imagesLayout.setVisibility(View.VISIBLE);
                for(int i =0;i<count;i++){
                	// Each thumbnail is 79 dp square, and every one after the first gets a 4 dp
                	// left gap, so four thumbnails take 4 * 79 + 3 * 4 = 328 dp.
                	params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(79.0F), DisplayUtils.dpToPx(79.0F));
                	if(i!=0){
                		params.leftMargin = DisplayUtils.dpToPx(4.0F);
                	}
                	imageView = new GameBibleAsyncImageView(this.itemView.getContext());
	                imageView.loadImage(block.pictures.get(i));
	                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	                imageView.setForeground(null);
	                this.imagesLayout.addView(imageView,params);
                }
            } else {
                // A block with no pictures hides the strip, and the next bind that has pictures
                // shows it again.
                this.imagesLayout.setVisibility(View.GONE);
            }

        }
    }

}

/*
 * List adapter that shows redeemable decal packages and reuses each recycled row through a holder
 * kept in the view's tag. getView binds each item together with the item before it, then attaches
 * a listener that opens the package's detail screen. The mode given at construction is passed to
 * every holder and picks the heading above the first row: 0 and 1 each set a different title, and
 * any other value hides the heading.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.exchange.DecalsExchangeBtn;

public class DecalPackageAdapter extends AsyncListAdapter<RedeemItem> {
    Context context;
    private int mode = 0;
 
    public DecalPackageAdapter(Context context,int mode) {
        super();
        this.context = context;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DecalPackageAdapter.DecalPackageViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored in the tag; later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.mo, null);
            viewHolder = new DecalPackageAdapter.DecalPackageViewHolder(convertView, this.context,mode);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DecalPackageAdapter.DecalPackageViewHolder)convertView.getTag();
        }
        // Position 0 has no predecessor, so null is passed as the previous item.
        if(position <= 0){
        	viewHolder.bind(this.getItem(position), null, position);
        }else{
        	viewHolder.bind(this.getItem(position), this.getItem(position-1), position);
        }
        
        // A new listener is set on every call, so a recycled row opens the package at its current
        // position rather than the one it showed before.
        DecalPackageInfo info = (DecalPackageInfo) this.getItem(position);
        convertView.setOnClickListener(new DecalPackageClickListener(this, info));
        return convertView;
    }
 
    public static class DecalPackageViewHolder {
    	RelativeLayout rootView;
    	TextView titleView;
        GameBibleAsyncImageView coverView;
        TextView nameView;
        TextView keywordView;
        DecalsExchangeBtn exchangeButton;
        private Context context;
        
        
        private int mode = 0;
 
        public DecalPackageViewHolder(View view, Context context, int mode) {
            this.context = context;
            this.mode = mode;
            this.rootView = (RelativeLayout)view.findViewById(R.id.ac0);
            this.titleView = (TextView)view.findViewById(R.id.ac1);
            this.coverView = (GameBibleAsyncImageView)view.findViewById(R.id.ac2);
            this.nameView = (TextView)view.findViewById(R.id.ac3);
            this.keywordView = (TextView)view.findViewById(R.id.ac4);
            this.exchangeButton = (DecalsExchangeBtn)view.findViewById(R.id.ac5);
        }
 

        /**
         * The heading is hidden first and shown again only for position 0, so recycled rows
         * further down never keep a heading. Cover, name and keyword are set only when non-empty;
         * an empty value leaves the view's earlier text or image in place.
         */
        private void bindItem(DecalPackageInfo info, DecalPackageInfo beforeInfo, int pos){
        	if(info != null){
        		this.rootView.setVisibility(View.GONE);
        		if(pos == 0){
        			this.rootView.setVisibility(View.VISIBLE);
        				switch (mode) {
						case 0:
							this.titleView.setText(R.string.v7);
							break;
						case 1:
							this.titleView.setText(R.string.v6);
							break;
						default:
							this.rootView.setVisibility(View.GONE);
							break;
						}
        				
        			
        		}
        		if(!TextUtils.isEmpty(info.cover))
        			this.coverView.loadImage(info.cover);
        		if(!TextUtils.isEmpty(info.name))
        			this.nameView.setText(info.name);
        		this.keywordView.setTextColor(this.context.getResources().getColor( R.color.p));
        		if(!TextUtils.isEmpty(info.keyword))
        			this.keywordView.setText(info.keyword);
        		this.exchangeButton.setExchangeInfo(info);
			}
        }
        public void bind(RedeemItem item, RedeemItem previousItem, int position) {
           // Items that are not a DecalPackageInfo are skipped and leave the row as it was.
           if(item == null || !(item instanceof DecalPackageInfo)){
        	   return;
           }
           bindItem((DecalPackageInfo)item,(DecalPackageInfo)previousItem,position);
        }
 
    }
}

/*
 * ArrayAdapter base for channel rows. getView inflates one row layout, caches its five views in a
 * ViewHolder stored as the row's tag, and reuses that holder when a view is recycled. Subclasses
 * fill rows by overriding bindView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

public class ItemListAdapter<T>
  extends ArrayAdapter<T>
{
  public ItemListAdapter(Context context)
  {
    // The resource id is 0 because getView inflates its own layout and never uses ArrayAdapter's
    // default view creation.
    super(context, 0);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    if (convertView == null)
    {
      holder = new ViewHolder();
      // The row is inflated with no parent, so the root's layout params from XML are not applied
      // here.
      convertView = View.inflate(getContext(), R.layout.co, null);
      holder.iconView = ((ChannelIconImageView)convertView.findViewById(R.id.oy));
      holder.nameView = ((TextView)convertView.findViewById(R.id.oz));
      holder.badgeView = ((TextView)convertView.findViewById(R.id.ox));
      holder.memberCountView = ((TextView)convertView.findViewById(R.id.p0));
      holder.topicCountView = ((TextView)convertView.findViewById(R.id.p1));
      
      // Rounding is set only when a view is created, since recycled rows keep it.
      holder.iconView.setRoundingConfig(RoundingConfig.fromRadius(DisplayUtils.dpToPx(10.0F, getContext())));
      
      // The tag lets recycled rows skip findViewById on later calls.
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    bindView(holder, position);
    // The badge is set to GONE after bindView on every row, so bindView cannot leave it
    // visible.
    holder.badgeView.setVisibility(View.GONE);
    return convertView;
  }
  
  /**
   * The default binds nothing, so a plain ItemListAdapter shows empty rows.
   */
  public void bindView(ViewHolder holder, int position) {}
  
  public static class ViewHolder
  {
    TextView badgeView;
    ChannelIconImageView iconView;
    TextView nameView;
    TextView memberCountView;
    TextView topicCountView;
  }
}

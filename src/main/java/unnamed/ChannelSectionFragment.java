/*
 * Fills the fragment's list with a single blank row that serves as spacing; the adapter holds no
 * data, so getItem gives null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.app.base.BaseFragment;

/**
 * The gap between the channel tab's sections (my channels above, recommended channels below): a
 * single empty row 10dp high.
 */
public class ChannelSectionFragment extends BaseFragment {

    @Override
    protected void onCreate2() {
        super.onCreate2();
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean isEnabled(int position) {
                // The spacer row is not clickable or selectable.
                return false;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row is built once and reused whenever the list passes it back.
                if (convertView == null) {
                    convertView = new View(parent.getContext());
                    // A list row needs AbsListView.LayoutParams; the height is 10dp converted to
                    // pixels at the device density.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(10.0F)));
                }
                return convertView;
            }
        });
    }
}

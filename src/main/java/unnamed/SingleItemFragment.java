/*
 * Fragment whose list has exactly one row. onCreate2 sets a SingleItemAdapter whose only view
 * holds two buttons, each wired to its own click listener that is given the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;

/**
 * 最简单的Fragment
 */
public class SingleItemFragment extends BaseFragment {
    private ListAdapter adapter;

    @Override
    protected void onCreate2() {
        super.onCreate2();

        adapter = new SingleItemAdapter(getActivity());

        setAdapter(adapter);
    }

    /**
     * A simple listAdapter
     */
    static class SingleItemAdapter extends AsyncListAdapter {
        /**
         * Used only to inflate the row.
         */
        Context context;

        public SingleItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Always one row, whatever the data.
            return 1;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // The row is inflated and its listeners set only on first use; a recycled view is
            // returned as it is.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.pk, null);

                view.findViewById(R.id.aj_).setOnClickListener(new FirstButtonClickListener(this));

                view.findViewById(R.id.aja).setOnClickListener(new SecondButtonClickListener(this));
            }

            return view;
        }


    }

}

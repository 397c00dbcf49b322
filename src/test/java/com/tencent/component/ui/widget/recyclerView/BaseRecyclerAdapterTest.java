/*
 * Checks the recycler adapters. BaseRecyclerAdapter is shown with a header view in a
 * FriendlyRecyclerView, including the position a click reports. CombinedAdapter is shown spreading
 * one position range over two adapters. TextAdapter makes a TextView holder per item and binds the
 * item string to it.
 */
package com.tencent.component.ui.widget.recyclerView;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    static class TextAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, String> {
        TextAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // The parent is not used, which lets the combined test pass null.
            return new ItemViewHolder(new TextView(getContext()));
        }

        /**
         * Row 1 shows "a" while the header takes row 0, so the getItem lookup here lands on the
         * data index, not the header-counting row.
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    /**
     * Item rows are TextViews and the header a plain View, so any other child counts as the
     * header.
     */
    private static String rowText(RecyclerView list, int index) {
        View child = list.getChildAt(index);
        return child instanceof TextView ? ((TextView) child).getText().toString() : "header";
    }

    @Test
    public void bindsItemRowsAfterTheHeaders() {
        Context context = RuntimeEnvironment.getApplication();
        TextAdapter adapter = new TextAdapter(context);
        adapter.addHeaderView(new View(context));
        adapter.setData(Arrays.asList("a", "b"));
        FriendlyRecyclerView list = new FriendlyRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // 400 by 800 gives room for all three rows.
        list.layout(0, 0, 400, 800);

        // One header plus two items gives three children.
        assertEquals(3, list.getChildCount());
        assertEquals("header", rowText(list, 0));
        assertEquals("a", rowText(list, 1));
        assertEquals("b", rowText(list, 2));

        final int[] clicked = {-1};
        list.setOnItemClickListenner(new FriendlyRecyclerView.OnItemClickListener() {
            public void onItemClick(FriendlyRecyclerView parent, View view, RecyclerView.ViewHolder holder, int position) {
                clicked[0] = position;
            }
        });
        View row = list.getChildAt(2);
        // Clicks one pixel inside the third child's top-left corner.
        list.performItemClick(row.getLeft() + 1, row.getTop() + 1);
        // The reported position is 2, the row counting the header, not data index 1.
        assertEquals(2, clicked[0]);
    }

    @Test
    public void combinedAdapterTranslatesPositionsAndViewTypes() {
        Context context = RuntimeEnvironment.getApplication();
        TextAdapter first = new TextAdapter(context);
        first.setData(Arrays.asList("a", "b"));
        TextAdapter second = new TextAdapter(context);
        second.setData(Arrays.asList("c"));
        CombinedAdapter<TextAdapter> combined = new CombinedAdapter<TextAdapter>();
        combined.addAdapter(first);
        combined.addAdapter(second);

        // Two items plus one gives 3.
        assertEquals(3, combined.getItemCount());
        // Positions 0 and 1 belong to the first adapter, 2 to the second.
        assertEquals(second, combined.getAdapterAt(2));
        // The view type for position 2 picks the second adapter's holder; a null parent works
        // because TextAdapter ignores it.
        RecyclerView.ViewHolder holder = combined.onCreateViewHolder(null, combined.getItemViewType(2));
        combined.onBindViewHolder(holder, 2);
        // Combined position 2 becomes the second adapter's position 0, "c".
        assertEquals("c", ((TextView) holder.itemView).getText().toString());
    }
}

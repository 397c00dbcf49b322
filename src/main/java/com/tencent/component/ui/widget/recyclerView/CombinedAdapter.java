/*
 * Presents several child RecyclerView adapters as one list, laid end to end in the order of items.
 * A combined position is turned into a child and a local position by findWrapper, which sums the
 * child counts and leaves the local position on the AdapterItem for the caller to read at once.
 * Child view types are renamed to counter-based keys held per child, so onCreateViewHolder and the
 * holder callbacks can find the owning child from a view type alone. Each inserted child gets a
 * ChildObserver whose range events are shifted by the sizes of the earlier children and re-sent on
 * this adapter.
 */
package com.tencent.component.ui.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CombinedAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter
{
  /**
   * Order here is display order; changing the list directly bypasses the observer bookkeeping and
   * the refresh done by insertAdapter and removeAdapterAt.
   */
  public ArrayList<AdapterItem> items = new ArrayList<>();
  /**
   * One observer per child, kept so removeAdapterAt can unregister the exact instance that was
   * registered.
   */
  private HashMap<RecyclerView.Adapter, ChildObserver> observers = new HashMap<>();
  /**
   * Last combined view type handed out; it starts at 0 and only grows, so keys are not reused even
   * after a child is removed.
   */
  private int viewTypeCounter = 0;

  public void addAdapter(T adapter)
  {
    // Appending puts the new child's items after all existing ones.
    insertAdapter(this.items.size(), adapter);
  }

  // Maps a position inside the given child adapter to a position in this adapter.
  private int convertPosition(RecyclerView.Adapter adapter, int position)
  {
    // If the adapter is not a child, index is -1, the loop stops at once and the position comes
    // back unchanged.
    int index = indexOfAdapter(adapter);
    int i = 0;
    for (AdapterItem item : this.items)
    {
      if (i >= index)
        break;
      // Example: with earlier children of 3 and 5 items, local position 2 of the third child
      // becomes 2 + 3 + 5 = 10.
      position += item.adapter.getItemCount();
      i++;
    }
    return position;
  }

  private int indexOfAdapter(RecyclerView.Adapter adapter)
  {
    for (int i = 0; i < this.items.size(); i++)
    {
      if (this.items.get(i).adapter == adapter)
        return i;
    }
    return -1;
  }

  /**
   * index follows ArrayList.add rules (0 to size), so a bad index throws IndexOutOfBoundsException
   * before any observer is registered; the full refresh is needed because every later child's
   * positions shift.
   */
  public void insertAdapter(int index, T adapter)
  {
    this.items.add(index, new AdapterItem(adapter));
    ChildObserver observer = new ChildObserver(adapter);
    this.observers.put(adapter, observer);
    adapter.registerAdapterDataObserver(observer);
    notifyDataSetChanged();
  }

  public void removeAdapter(T adapter)
  {
    // Matches by identity; only the first occurrence is removed, and an adapter that is not
    // present leaves everything untouched.
    for (int i = 0; i < this.items.size(); i++)
    {
      AdapterItem item = this.items.get(i);
      if (item.adapter == adapter)
      {
        removeAdapterAt(this.items.indexOf(item));
        break;
      }
    }
  }

  public void removeAdapterAt(int index)
  {
    // Out-of-range indexes are ignored without any error.
    if (index >= 0 && index < this.items.size())
    {
      AdapterItem item = this.items.remove(index);
      // The observer is read before its map entry is dropped, so unregister receives the same
      // instance that register got at insert.
      ChildObserver observer = this.observers.get(item.adapter);
      item.adapter.unregisterAdapterDataObserver(observer);
      this.observers.remove(item.adapter);
      notifyDataSetChanged();
    }
  }

  /**
   * position is a combined position; a position at or past the total count gives null.
   */
  public T getAdapterAt(int position)
  {
    AdapterItem item = findWrapper(position);
    return item != null ? item.adapter : null;
  }

  public ArrayList<RecyclerView.Adapter> getAdapters()
  {
    // The returned list is new, so changing it does not touch items.
    ArrayList<AdapterItem> snapshot = new ArrayList<>(this.items);
    ArrayList<RecyclerView.Adapter> adapters = new ArrayList<>();
    for (AdapterItem item : snapshot)
      adapters.add(item.adapter);
    return adapters;
  }

  @Override
  public int getItemCount()
  {
    // Recomputed on every call as the sum of the children's getItemCount() values.
    int count = 0;
    for (AdapterItem item : this.items)
      count = item.adapter.getItemCount() + count;
    return count;
  }

  // Finds the child adapter holding the given position and stores the position inside it.
  private CombinedAdapter<T>.AdapterItem findWrapper(int position)
  {
    // Example: children of sizes 2 and 3; position 3 fails 3 < 2, start becomes 2, then 3 < 5 so
    // the second child is returned with localPosition 1.
    int size = this.items.size();
    int start = 0;
    for (int i = 0; i < size; i++)
    {
      AdapterItem item = this.items.get(i);
      int end = item.adapter.getItemCount() + start;
      if (position < end)
      {
        // localPosition is shared state on the item: callers must read it right after this call,
        // before another lookup overwrites it.
        item.localPosition = position - start;
        return item;
      }
      start = end;
    }
    return null;
  }

  private CombinedAdapter<T>.AdapterItem findWrapperByHolder(RecyclerView.ViewHolder holder)
  {
    if (holder != null)
    {
      // Keys come from one increasing counter, so at most one child can hold the value from getItemViewType().
      int viewType = holder.getItemViewType();
      for (AdapterItem item : this.items)
      {
        if (item.viewTypes.containsKey(viewType))
          return item;
      }
    }
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    // The combined position itself serves as the id, so ids follow position rather than item
    // identity.
    return position;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView)
  {
    // Only children present now are told; a child inserted later while attached gets no attach
    // call from here.
    for (AdapterItem item : this.items)
      item.adapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder)
  {
    AdapterItem item = findWrapperByHolder(holder);
    if (item != null)
      item.adapter.onViewRecycled(holder);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    AdapterItem item = findWrapper(position);
    if (item != null)
      item.adapter.onBindViewHolder(holder, item.localPosition);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
  {
    AdapterItem item = findWrapper(position);
    if (item != null)
      item.adapter.onBindViewHolder(holder, item.localPosition, payloads);
  }

  // Child view types are translated into view types that are unique across all child adapters.
  @Override
  public int getItemViewType(int position)
  {
    // 0 is never a key, because the counter is incremented before each use. A 0 passed to
    // onCreateViewHolder(parent, 0) therefore matches no child and gives null.
    AdapterItem item = findWrapper(position);
    if (item == null)
      return 0;
    // Example: the first child reports type 7 for the first time, the counter goes from 0 to 1 and
    // key 1 maps to 7; later calls giving 7 for that child return 1, while another child reporting
    // 7 gets its own key.
    int childViewType = item.adapter.getItemViewType(item.localPosition);
    if (item.viewTypes.containsValue(childViewType))
    {
      // Linear scan to find the key whose value matches; the map holds one entry per distinct type
      // seen for this child.
      Iterator<Map.Entry<Integer, Integer>> iterator = item.viewTypes.entrySet().iterator();
      while (iterator.hasNext())
      {
        Map.Entry<Integer, Integer> entry = iterator.next();
        if (entry.getValue().intValue() == childViewType)
          return entry.getKey().intValue();
      }
    }
    this.viewTypeCounter++;
    item.viewTypes.put(this.viewTypeCounter, childViewType);
    return this.viewTypeCounter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // The child receives its own original view type, not the combined key.
    for (AdapterItem item : this.items)
    {
      if (item.viewTypes.containsKey(viewType))
        return item.adapter.onCreateViewHolder(parent, item.viewTypes.get(Integer.valueOf(viewType)).intValue());
    }
    // Reached for any key no child holds, for example a key whose child has been removed.
    return null;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView)
  {
    for (AdapterItem item : this.items)
      item.adapter.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder)
  {
    AdapterItem item = findWrapperByHolder(holder);
    // Holders that belong to no known child report false.
    return item != null ? item.adapter.onFailedToRecycleView(holder) : false;
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
  {
    AdapterItem item = findWrapperByHolder(holder);
    if (item != null)
      item.adapter.onViewAttachedToWindow(holder);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
  {
    AdapterItem item = findWrapperByHolder(holder);
    if (item != null)
      item.adapter.onViewDetachedFromWindow(holder);
  }

  /**
   * Pairs a child adapter with its view type map and the scratch local position written by
   * findWrapper.
   */
  public class AdapterItem
  {
    public final T adapter;
    // Position inside the child adapter, set by the last position lookup.
    public int localPosition = 0;
    // Combined view type mapped to the child adapter's own view type.
    public Map<Integer, Integer> viewTypes = new HashMap<>();

    public AdapterItem(T adapter)
    {
      this.adapter = adapter;
    }
  }

  /**
   * Listens to one child and re-sends its changes on the combined adapter after shifting positions
   * by the counts of the children before it.
   */
  private class ChildObserver extends RecyclerView.AdapterDataObserver
  {
    private RecyclerView.Adapter adapter;

    public ChildObserver(RecyclerView.Adapter adapter)
    {
      this.adapter = adapter;
    }

    /**
     * Any change a child reports this way is passed on as notifyDataSetChanged() on the combined adapter.
     */
    @Override
    public void onChanged()
    {
      CombinedAdapter.this.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount)
    {
      // The shift uses the current counts of earlier children, which this child's change does not
      // alter.
      int position = CombinedAdapter.this.convertPosition(this.adapter, positionStart);
      super.onItemRangeChanged(position, itemCount);
      CombinedAdapter.this.notifyItemRangeChanged(position, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount)
    {
      int position = CombinedAdapter.this.convertPosition(this.adapter, positionStart);
      super.onItemRangeInserted(position, itemCount);
      CombinedAdapter.this.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount)
    {
      int position = CombinedAdapter.this.convertPosition(this.adapter, positionStart);
      super.onItemRangeRemoved(position, itemCount);
      CombinedAdapter.this.notifyItemRangeRemoved(position, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
    {
      // Only single-item moves are mapped; a move of several items becomes a full refresh.
      if (itemCount != 1)
      {
        CombinedAdapter.this.notifyDataSetChanged();
        return;
      }
      int from = CombinedAdapter.this.convertPosition(this.adapter, fromPosition);
      int to = CombinedAdapter.this.convertPosition(this.adapter, toPosition);
      CombinedAdapter.this.notifyItemMoved(from, to);
    }
  }
}

/*
 * List adapter whose items report their own view type and whose holders are created by reflection
 * from classes registered per type. createViewHolder looks up the class, falling back to a
 * zero-size empty holder. It instantiates the class with its no-argument constructor, attaches the
 * adapter's context, and runs onCreateView, onViewCreated and then the onItemHolderCreated hook.
 * bindViewHolder then hands each position's item to the holder's bindData. Register types before
 * the adapter is set on a ListView, since ListView reads getViewTypeCount at that point.
 */
package com.tencent.gamebible.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.HashMap;
import java.util.List;

/**
 * 多类型的ListView adapter. 满足以下需求：
 * <ul>
 * <li>View复用</li>
 * <li>多类型列表项</li>
 * </ul>
 *
 */
public class MultiTypeAdapter<T extends MultiTypeAdapter.ViewTypeProvider> extends
        BaseListAdapter<T> {
    /**
     * Holder classes keyed by view type. Each class needs an accessible no-argument constructor,
     * because newItemHolder instantiates it reflectively.
     */
    private HashMap<Integer, Class<? extends ItemHolder>> itemTypes = new HashMap<Integer, Class<? extends ItemHolder>>();

    /**
     * Instantiates a new multi type adapter.
     *
     * @param context
     *            the context
     */
    public MultiTypeAdapter(Context context, List<T> objects) {
        super(context, objects);
    }

    /**
     * 注册特定viewType的view holder
     *
     * @param viewType
     *            view类型
     * @param holderClass
     *            由{@link ItemHolder}代理的view holder类型
     */
    public void registerItemType(int viewType, Class<? extends ItemHolder> holderClass) {
        // Registering a type a second time replaces the earlier class.
        itemTypes.put(viewType, holderClass);
    }

    /**
     * 空的item显示
     */
    public static class EmptyItemHolder extends ItemHolder {

        @Override
        protected void onCreateView() {
            super.onCreateView();
            View view = new View(getContext2());
            // A zero-by-zero row keeps items of unregistered types invisible while still giving
            // the list a view to recycle.
            view.setLayoutParams(new AbsListView.LayoutParams(0, 0));
            bindViews(view);
        }

        @Override
        public void bindData(int position, Object item) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        // Null items get type 0, so they use type 0's registered holder or the empty holder.
        return (item != null) ? item.getViewType() : 0;
    }

    @Override
    public int getViewTypeCount() {
        // One slot beyond the registered types covers the empty-holder fallback, so types 1 and 2
        // registered give a count of 3. With no types registered, the count falls back to
        // ArrayAdapter's single type.
        return itemTypes.size() > 0 ? itemTypes.size() + 1 : super.getViewTypeCount();
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Class<? extends ItemHolder> holderClass = itemTypes.get(viewType);
        ItemHolder holder = newItemHolder((holderClass != null) ? holderClass : EmptyItemHolder.class);
        // The context must be attached before onCreateView, because subclasses inflate through
        // getContext2.
        holder.attachContext(getContext());
        holder.onCreateView();
        holder.onViewCreated();

        onItemHolderCreated(holder);
        return holder;
    }

    /**
     * 当创建{@link ItemHolder}后调用
     * @param itemHolder
     */
    protected void onItemHolderCreated(ItemHolder itemHolder) {

    }

    /**
     * 创建特定处理代理类型的{@link ItemHolder}
     * @param holderClass
     * @return
     */
    private ItemHolder newItemHolder(Class<? extends ItemHolder> holderClass) {
        try {
            return holderClass.newInstance();
        } catch (Exception e) {
            // Any reflective failure, such as a missing public no-argument constructor, is
            // rethrown unchecked and aborts creation of the row.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void bindViewHolder(ViewHolder viewHolder, int position) {
        // Holders not derived from ItemHolder are left unbound.
        if (viewHolder instanceof ItemHolder) {
            ((ItemHolder)viewHolder).bindData(position, getItem(position));
        }
    }

    /**
     * 视图类型提供者
     *
     */
    public static interface ViewTypeProvider {
        /**
         * Gets the view type.
         *
         * @return the view type
         */
        public int getViewType();
    }

    /**
     * ListView item处理代理接口
     *
     * @param <T>
     *            the generic type
     */
    public static abstract class ItemHolder<T> extends ViewHolder {
        private Context context;

        private void attachContext(Context context) {
            this.context = context;
        }

        protected void onCreateView() {
        };

        protected void onViewCreated() {
        };

        public void inflateView(int layoutId) {
            // Inflating without a parent means the layout root's own layout parameters are not
            // applied. The inflated view becomes this holder's root through bindViews.
            bindViews(LayoutInflater.from(getContext2()).inflate(layoutId, null));
        }

        /**
         * Bind item.
         *
         * @param position
         *            the position
         * @param item
         *            the item
         */
        protected abstract void bindData(int position, T item);

        /**
         * 获得当前holder关联的Context
         *
         * @return
         */
        public Context getContext2() {
            return context;
        }
    }
}

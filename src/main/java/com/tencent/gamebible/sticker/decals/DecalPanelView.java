/*
 * Hosts a paged panel of decal packages with a dot page indicator and a colour picker. setData
 * copies the packages and applies them to the pager adapter and the indicator on the main thread,
 * posting UpdatePanelTask when called from another thread. updateSelection refreshes the pages and
 * the colour panel's selected state. PanelAdapter binds each package's two cover images, marking
 * one as selected from the text and colour held in AddTextDecalPanel, and shows download views
 * unless the package's status is 10.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.sticker.decals.adapter.DecalGridAdapter;
import com.tencent.gamebible.sticker.decals.adapter.DecalPagerAdapter2;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.down.DecalsDownloadView;
import com.tencent.gamebible.sticker.decals.widget.FontColorsPanel;
import com.lanvevan.qqface.QQFaceFlipperDotCompoundView;

import java.util.ArrayList;
import java.util.List;

public class DecalPanelView extends LinearLayout {

    /**
     * Package-visible so that UpdatePanelTask can fill it and read its page count.
     */
    DecalPagerAdapter2 pagerAdapter;

    private DecalFontViewPager pager;

    /**
     * Read by PanelPageChangeListener to move the highlighted dot as pages change.
     */
    QQFaceFlipperDotCompoundView dotView;

    private FontColorsPanel colorsPanel;

    private ViewPager.OnPageChangeListener pageChangeListener = new PanelPageChangeListener(this);

    public DecalPanelView(Context context, DecalActionListener listener) {
        super(context);

        View v = LayoutInflater.from(context).inflate(R.layout.dn, null);
        addView(v);
        pager = (DecalFontViewPager) v.findViewById(R.id.ru);

        pagerAdapter = new DecalPagerAdapter2(1, 4);
        pagerAdapter.setActionHandler(listener);
        pager.setAdapter(pagerAdapter);

        colorsPanel = (FontColorsPanel) v.findViewById(R.id.rs);
        colorsPanel.populate(listener);
        // The colour panel starts unselected with an empty colour until setColorsSelected is
        // called.
        colorsPanel.updateSelection(false, "");

        dotView = (QQFaceFlipperDotCompoundView) v.findViewById(R.id.rv);
        pager.setOnPageChangeListener(pageChangeListener);
    }

    public void setData(ArrayList<DecalPackageInfo> packages) {

        // The copy is taken before any hand-off to the UI thread, so the posted task holds its own
        // list, and a null argument becomes an empty one.
        ArrayList<DecalPackageInfo> list = new ArrayList<DecalPackageInfo>();
        if (packages != null) {
            list.addAll(packages);
        }
        // The adapter and indicator are only touched on the main looper; from other threads the
        // same two steps run later in UpdatePanelTask.
        if (Looper.myLooper() == Looper.getMainLooper()) {

            pagerAdapter.setItems(list);
            updateDots(pagerAdapter.getCount());
        } else {
            ThreadPool.runOnUiThread(new UpdatePanelTask(this, list));
        }
    }

    public void updateSelection(int pageType, String color, String key, String value) {

        refreshPages(pageType, key, value);
        setColorsSelected(pageType, color);
    }

    /**
     * pageType, key and value are not used; every page is rebound through notifyDataSetChanged.
     */
    public void refreshPages(int pageType, String key, String value) {

        pagerAdapter.notifyDataSetChanged();
    }

    public void setColorsSelected(int pageType, String color) {

        if (colorsPanel != null) {
            // Only pageType 1 passes true to the colour panel; every other type passes false with
            // the same colour.
            if (pageType == 1) {
                colorsPanel.updateSelection(true, color);
            } else {
                colorsPanel.updateSelection(false, color);
            }
        }
    }

    final void updateDots(int pageCount) {
        // With zero or one page the indicator is hidden but keeps its layout space (INVISIBLE).
        // From two pages on, it shows one dot per page.
        if (pageCount <= 1) {
            dotView.setVisibility(View.INVISIBLE);
        } else {
            dotView.setVisibility(View.VISIBLE);
            dotView.setDotCount(pageCount);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // An IllegalArgumentException thrown while dispatching is printed and swallowed, and false
        // is returned, so the event counts as not handled. The two overrides below do the same for
        // interception and touch handling.
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Binds one package per cell. Each cell has a face cover image, a back cover image and a
     * download view for each.
     */
    public static class PanelAdapter extends DecalGridAdapter<DecalPackageInfo> {

        private List<DecalPackageInfo> packages;

        DecalActionListener listener14;

        /**
         * Keeps the caller's list by reference; bindView reads it through getPackage.
         */
        @Override
        public void setData(List<DecalPackageInfo> data) {
            this.packages = data;
        }

        /**
         * Returns null for an index at or past the end, or when no data is set; bindView then
         * hides that cell.
         */
        public DecalPackageInfo getPackage(int postion) {
            DecalPackageInfo packageInfo = null;
            if (this.packages != null) {
                if (this.packages.size() > postion) {
                    packageInfo = this.packages.get(postion);
                }
            }
            return packageInfo;
        }

        private Context context;

        public PanelAdapter(Context context, DecalActionListener listener) {

            this.context = context;

            this.listener14 = listener;
        }

        @Override
        public View createView(ViewGroup parent, int position) {

            PanelViewHolder holder = null;
            // The holder is cached on the parent's tag, so only the first call per parent inflates
            // a layout; later calls with the same parent return the same root view.
            if (parent.getTag() == null) {
                holder = new PanelViewHolder();

                holder.rootView = LayoutInflater.from(context).inflate(R.layout.dm, null);
                holder.faceCover = (GameBibleAsyncImageView) holder.rootView.findViewById(R.id.rm);
                holder.faceCover.setOnClickListener(new PanelFaceClickListener(this));
                holder.backCover = (GameBibleAsyncImageView) holder.rootView.findViewById(R.id.rp);
                holder.backCover.setOnClickListener(new DecalItemClickListener(this));
                holder.faceDownload = (DecalsDownloadView) holder.rootView.findViewById(R.id.rn);
                holder.backDownload = (DecalsDownloadView) holder.rootView.findViewById(R.id.rq);
                parent.setTag(holder);
            } else {
                holder = (PanelViewHolder) parent.getTag();
            }
            // The pressed overlay is set on every call, whether or not the holder was just made.
            holder.faceCover.setPressedStateOverlay(holder.faceCover.getResources().getDrawable(R.drawable.f5));
            holder.backCover.setPressedStateOverlay(holder.backCover.getResources().getDrawable(R.drawable.f5));

            return holder.rootView;
        }

        @Override
        public void bindView(int position, View view, ViewGroup parent) {

            if (view == null) {
                return;
            }

            // Only views whose tag is a PanelViewHolder are bound; any other view is left as it
            // is.
            if (view.getTag() == null || !(view.getTag() instanceof PanelViewHolder)) {
                return;
            }

            PanelViewHolder holder = (PanelViewHolder) view.getTag();

            DecalPackageInfo packageInfo = getPackage(position);
            if (packageInfo != null && holder != null) {
                holder.rootView.setVisibility(View.VISIBLE);
                // Both covers carry the package in their tag so the click listeners know which
                // package was tapped; images are decoded at 300×300.
                holder.faceCover.getAsyncOptions().setImageSize(300, 300);
                holder.faceCover.setTag(packageInfo);
                holder.faceCover.setAsyncImageUrl(packageInfo.getDecalPackCover());

                holder.backCover.getAsyncOptions().setImageSize(300, 300);
                holder.backCover.setTag(packageInfo);
                holder.backCover.setAsyncImageUrl(packageInfo.coverback);

                // A cover is marked selected only when this package's dpId equals
                // AddTextDecalPanel.currentText, ignoring case, and a colour is set. "1" selects
                // the face cover, "2" the back cover, and any other value neither. In every other
                // case both are cleared, so recycled cells never keep a stale selection.
                if (!TextUtils.isEmpty(packageInfo.dpId) && !TextUtils.isEmpty(AddTextDecalPanel.currentText) && packageInfo.dpId.equalsIgnoreCase(AddTextDecalPanel.currentText)
                        && !TextUtils.isEmpty(AddTextDecalPanel.currentColor)) {
                    if ("1".equalsIgnoreCase(AddTextDecalPanel.currentColor)) {
                        holder.faceCover.setSelected(true);
                        holder.backCover.setSelected(false);
                    } else if ("2".equalsIgnoreCase(AddTextDecalPanel.currentColor)) {
                        holder.faceCover.setSelected(false);
                        holder.backCover.setSelected(true);
                    } else {
                        holder.faceCover.setSelected(false);
                        holder.backCover.setSelected(false);
                    }
                } else {
                    holder.faceCover.setSelected(false);
                    holder.backCover.setSelected(false);
                }

                // Status 10 hides both download views; for any other status both are shown and
                // bound to the package. LoadDecalsTask queries packages by this same status.
                if (packageInfo.status == 10) {
                    holder.faceDownload.setVisibility(View.GONE);
                    holder.backDownload.setVisibility(View.GONE);
                } else {
                    holder.faceDownload.setVisibility(View.VISIBLE);
                    holder.faceDownload.setDecalsPackage(packageInfo);
                    holder.backDownload.setVisibility(View.VISIBLE);
                    holder.backDownload.setDecalsPackage(packageInfo);
                }
            } else {

                if (holder != null) {
                    // When there is no package for this position, the cell is made invisible but
                    // keeps its space in the grid.
                    holder.rootView.setVisibility(View.INVISIBLE);
                }
            }
        }

        private static class PanelViewHolder {

            View rootView;
            GameBibleAsyncImageView faceCover;
            GameBibleAsyncImageView backCover;
            DecalsDownloadView faceDownload;
            DecalsDownloadView backDownload;
        }
    }

}

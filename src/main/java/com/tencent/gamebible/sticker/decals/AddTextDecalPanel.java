/*
 * Drives the single-page add-text sticker panel. It keeps its own copy of the package list, and
 * when the base binder creates the page view it fills a DecalPanelView with a fresh copy of that
 * list. Selection changes are pushed to the cached page. As a download observer, registered by the
 * base constructor, it swaps a downloaded package of decalType 2 into the list by matching dpId,
 * then rebinds page 0. The last preset value and addText argument passed to applyTextStyle are
 * kept in static fields.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;

import unnamed.ConditionalLog;

/**
 * 贴纸面板-文<br> 控制器<br>
 */
public class AddTextDecalPanel extends DecalPanelBinder {
    static final private String TAG = AddTextDecalPanel.class.getSimpleName();

    /**
     * Static, so every instance of this panel and any other class read and overwrite the same
     * pair. applyTextStyle replaces both on each call.
     */
    public static String currentText = "";
    public static String currentColor = "";


    /**
     * Owned copy of the packages. The constructor and setDecalList copy callers' lists element by
     * element, so later adds or removes in a caller's list do not change this one.
     */
    private ArrayList<DecalPackageInfo> decalList = new ArrayList<DecalPackageInfo>(0);

    public AddTextDecalPanel(Context context, int type, int panelIndex, ArrayList<DecalPackageInfo> infos, DecalActionListener callback) {
        // Panel type 2003 is the type that createPanelView turns into a DecalPanelView, which
        // bindPanelView, applyTextStyle and the download refresh all expect to find.
        super(context, 2003, panelIndex, callback);
        if (context == null) {
            throw new IllegalArgumentException("Context MUST NOT be null!!!");
        }

        decalList.clear();
        if (infos != null) {
            decalList.addAll(infos);
        }
    }

    /**
     * Replaces the contents only. A page view that was already built keeps its old data until
     * bindPanelView or a download refresh binds it again.
     */
    public void setDecalList(ArrayList<DecalPackageInfo> infos) {
        if (decalList == null) {
            decalList = new ArrayList<DecalPackageInfo>(0);
        } else {
            decalList.clear();
        }
        if (infos != null) {
            decalList.addAll(infos);
        }
    }

    @Override
    protected int pageForPosition(int position) {
        if (position > 0) {
            // With the base default of 2 rows by 4 columns a page holds 8 items, so position 13
            // gives page 1. Position 0 or any negative position gives page 0.
            int size = rowCount * columnCount;
            return position / size;
        }
        return 0;
    }

    @Override
    public int getPageCount() {
        // Fixed at one page. onDownloadSucceeded relies on this by refreshing only the view cached
        // for page 0.
        return 1;
    }

    @Override
    protected int getPanelType(int pageIndex) {
        return 2003;
    }

    @Override
    public int getIconResource(Context context) {
        return R.drawable.c7;
    }

    @Override
    public String getTitle() {
        return "添加文字";
    }

    @Override protected void onPanelViewReady(View convertView, int pageIndex) { }

    @Override
    protected void bindPanelView(View convertView, int pageIndex) {
        if (convertView != null && convertView instanceof DecalPanelView) {
            // A new list is handed to the view, so the view does not share decalList, which
            // onDownloadSucceeded edits in place.
            ArrayList<DecalPackageInfo> packageInfoArray = new ArrayList<DecalPackageInfo>(0);
            packageInfoArray.addAll(decalList);

            ((DecalPanelView) convertView).setData(packageInfoArray);
        }
    }



    /**
     * Stores presetTextValue and addText in the static fields, then asks each cached page view to
     * update its selection. Pages with no cached view are skipped and get no update.
     */
    public void applyTextStyle(int actionType, String presetTextKey, String presetTextValue,
                               String addText) {
        currentText = presetTextValue;
        currentColor = addText;
        final int count = getPageCount();
        if (count > 0) {
            for (int page = 0; page < count; page++) {
                View convertView = getCachedView(page);
                // 更新面板所有子项选中状态
                if (convertView != null && convertView instanceof DecalPanelView) {
                    ((DecalPanelView) convertView).updateSelection(actionType, presetTextKey,
                            presetTextValue, addText);
                }
            }
        }
    }

    @Override
    public void onDownloadProgress(DecalPackageInfo info, float progress) {

    }

    @Override
    public void onDownloadSucceeded(DecalPackageDetail detail) {
        ConditionalLog.debug(TAG, "face decals Down onSuccess ");

        // Only a download with a non-empty dpId and decalType 2 is handled. Any other result
        // leaves both the list and the view untouched.
        if (detail != null && detail.packageInfo != null
                && !TextUtils.isEmpty(detail.packageInfo.dpId)
                && detail.packageInfo.decalType == 2) {
            // 只更新列表中对应的贴纸数据
            if (decalList != null) {
                // 更新面板中对应的数据
                DecalPackageInfo torefresh = null;
                // The first item with the same dpId is replaced at the same index, so list order
                // is kept. If nothing matches, the list is unchanged but the view below is still
                // rebound.
                for (int i = 0; i < decalList.size(); i++) {
                    DecalPackageInfo item = decalList.get(i);
                    if (item != null && detail.packageInfo.dpId.equals(item.dpId)) {
                        torefresh = detail.packageInfo;
                        // 替换新下载对象
                        if (torefresh != null) {
                            decalList.remove(i);
                            decalList.add(i, torefresh);

                        }
                        break;
                    }
                }
            }

            // FIXME：（仅限文字面板使用）只有1页面板，无需判断根据页数据刷新面板视图
            View convertView =  getCachedView(0);
            // The data is copied again before binding, for the same reason as in bindPanelView.
            if (convertView != null && convertView instanceof DecalPanelView) {
                ArrayList<DecalPackageInfo> packageInfoArray = new ArrayList<DecalPackageInfo>(0);
                packageInfoArray.addAll(decalList);

                ((DecalPanelView) convertView).setData(packageInfoArray);
            }
        }
    }

    @Override
    public void onDownloadFailed(DecalPackageInfo info) {

    }
}

/*
 * Persistable data for one statistics curve: its type, tip text, values, x-axis labels and display
 * title. The two-argument constructor starts with empty value and label lists for the caller to
 * fill. It picks the title from string resources by type, through the global ComponentContext, so
 * that context must already be available. A type other than the three constants leaves title null.
 * The no-argument constructor leaves both lists null.
 */
package com.tencent.gamebible.channel.dataview.data;

import com.tencent.component.ComponentContext;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.R;

import java.util.ArrayList;

import unnamed.OrderedRecord;

@Table(version = 1)
public class CurvesViewData extends OrderedRecord {

    public final static int TYPE_ADDED_NUM = 1;
    public final static int TYPE_SIGNED_NUM = 2;
    public final static int TYPE_PUBLISH_NUM = 3;

    /* 曲线类型, Added为新增人数， Signed为已签人数，Publish为发帖数量 */
    @Column
    public int type;
    /* 曲线图表提示 */
    @Column
    public String tips;
    @Column
    public ArrayList<Double> values;
    @Column
    public ArrayList<String> xAxises;
    @Column
    public String title;

    public CurvesViewData() {}

    public CurvesViewData(String tips, int type) {
        this.type = type;
        this.tips = tips;
        this.values = new ArrayList<Double>();
        this.xAxises = new ArrayList<String>();
        switch (type) {
            case TYPE_ADDED_NUM:
                title = ComponentContext.getContext().getResources().getString(R.string.fx);
                break;
            case TYPE_SIGNED_NUM:
                title = ComponentContext.getContext().getResources().getString(R.string.h5);
                break;
            case TYPE_PUBLISH_NUM:
                title = ComponentContext.getContext().getResources().getString(R.string.h2);
                break;
        }
    }
}

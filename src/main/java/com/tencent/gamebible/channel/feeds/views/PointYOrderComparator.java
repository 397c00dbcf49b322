package com.tencent.gamebible.channel.feeds.views;

import android.graphics.PointF;

import java.util.Comparator;

final class PointYOrderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2)
    {
        PointF p1 = (PointF)o1;
        PointF p2 = (PointF)o2;
        return comparePointY(p1, p2);
    }

    public int comparePointY(PointF p1, PointF o2) {
        // Points are ordered by their exact y values, so y values less than 1 apart, such as 3.2 and
        // 3.9, still compare as different.
        return Float.compare(p1.y, o2.y);
    }
}

/*
 * Sorts GameCategory objects by ascending categoryId. CategoryListCallback uses it before it hands
 * the fetched list to the activity; the callback passed in is only stored.
 */
package com.tencent.gamebible.game.category;

import com.tencent.gamebible.global.bean.GameCategory;

import java.util.Comparator;

class CategoryComparator implements Comparator {

    final CategoryListCallback callback;

    CategoryComparator(final CategoryListCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compare(Object lhsObj, Object rhsObj) {
        GameCategory lhs = (GameCategory) lhsObj;
        GameCategory rhs = (GameCategory) rhsObj;
        return compareCategories(lhs, rhs);
    }

    /**
     * Equal ids compare as 0, and Collections.sort keeps such entries in their received order.
     */
    public int compareCategories(GameCategory lhs, GameCategory rhs) {
        return lhs.categoryId > rhs.categoryId ? 1 : (lhs.categoryId < rhs.categoryId ? -1 : 0);
    }
}

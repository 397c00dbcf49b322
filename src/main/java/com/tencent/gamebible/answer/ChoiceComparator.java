/*
 * Orders choices by key with String.compareTo, so keys sort lexicographically and case-sensitively
 * ("A" before "B" before "a"); a null key throws.
 */
package com.tencent.gamebible.answer;

import java.util.Comparator;

final class ChoiceComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        return compareByKey((Question.Choice)o, (Question.Choice)o2);
    }

    public int compareByKey(Question.Choice x, Question.Choice y) {
        return x.key.compareTo(y.key);
    }
}

/*
 * A mutable holder of two values, compared and hashed by both fields.
 */
package com.lanvevan.celltextview;

class Pair<F, S> {
    public F first;
    public S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        boolean retValue = false;

        if (other == this) {
            retValue = true;
        } else if (other instanceof Pair) {
            try {
                Pair<F, S> that = (Pair<F, S>) other;
                // Two distinct Pair objects match when both of their fields are equal by equals.
                retValue = this.first.equals(that.first)
                        && this.second.equals(that.second);
            } catch (ClassCastException exception) {
            }
        }
        return retValue;
    }

    /**
     * Sets object fields.
     *
     * @param first new first field
     * @param second new second field
     * @return this object - used for chaining
     */
    public Pair<F, S> set(F first, S second) {
        this.first = first;
        this.second = second;
        return this;
    }

    @Override
    public int hashCode() {
        // For example, a first field hashing to 1 and a second hashing to 2 give 31*17+1 = 528,
        // then 31*528+2 = 16370.
        int result = 17;
        result = 31 * result + first.hashCode();
        result = 31 * result + second.hashCode();

        return result;
    }

}

/*
 * Base class that gives an entity an int __order__ column. EntityDao writes list positions into it
 * and sorts loads by it.
 */
package unnamed;

import com.tencent.component.db.annotation.Column;

public class OrderedRecord {

    @Column(name = OrderedRecord.COLUMN_ORDER)
    public int __order__;

    public static final String COLUMN_ORDER = "__order__";

}

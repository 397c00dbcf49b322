/*
 * Builds up a where clause with its parameter list, an order clause and a limit. Each condition
 * appends a "?" and the matching argument, so getWhere and getWhereArgs stay in step. A null value
 * becomes an IS NULL or IS NOT NULL test with no argument.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A query's where clause, order and limit. Values go into the statement as bound parameters;
 * column names and operators are written into it as given.
 * <pre>
 * Selector.create().where("sessionId", "=", id).and("seq", "&lt;", seq).orderBy("seq", true).limit(20);
 * </pre>
 */
public class Selector {

    private final StringBuilder where = new StringBuilder();
    private final ArrayList<String> whereArgs = new ArrayList<String>();
    private final StringBuilder orderBy = new StringBuilder();
    /**
     * -1 means that no limit was set.
     */
    private int limit = -1;

    public static Selector create() {
        return new Selector();
    }

    public static Selector create(String column, String op, Object value) {
        return new Selector().where(column, op, value);
    }

    public Selector where(String column, String op, Object value) {
        // where joins with AND just like and, so calling it twice adds a condition rather than
        // replacing the first.
        return append(" AND ", column, op, value);
    }

    public Selector and(String column, String op, Object value) {
        return append(" AND ", column, op, value);
    }

    public Selector or(String column, String op, Object value) {
        return append(" OR ", column, op, value);
    }

    private Selector append(String conjunction, String column, String op, Object value) {
        // The conjunction goes before every condition but the first, and conditions join left to
        // right without parentheses. For example, where("a", "=", 1).or("b", "=", 2) gives "a = ?
        // OR b = ?" with arguments "1" and "2".
        if (where.length() > 0) {
            where.append(conjunction);
        }
        // A null value is not bound. "=" becomes IS NULL and every other operator becomes IS NOT
        // NULL; for example, where("a", "<", null) gives "a IS NOT NULL".
        if (value == null) {
            where.append(column).append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            where.append(column).append(' ').append(op).append(" ?");
            // Arguments are added in the same order as their placeholders.
            whereArgs.add(toArg(value));
        }
        return this;
    }

    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            // Booleans are bound as "1" and "0", so true matches a column holding 1.
            return ((Boolean) value) ? "1" : "0";
        }
        return String.valueOf(value);
    }

    public Selector orderBy(String column) {
        return orderBy(column, false);
    }

    public Selector orderBy(String column, boolean desc) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        // For example, orderBy("seq", true) followed by orderBy("id") gives "seq DESC, id ASC".
        orderBy.append(column).append(desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public boolean hasOrderBy() {
        return orderBy.length() > 0;
    }

    /**
     * The where clause without "WHERE", or null when there is none.
     */
    public String getWhere() {
        // An empty clause, as when no condition was added, gives null instead of "".
        return where.length() > 0 ? where.toString() : null;
    }

    public String[] getWhereArgs() {
        return whereArgs.toArray(new String[whereArgs.size()]);
    }

    public String getOrderBy() {
        return hasOrderBy() ? orderBy.toString() : null;
    }

    public int getLimit() {
        return limit;
    }
}

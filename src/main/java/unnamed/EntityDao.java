/*
 * Wraps a DatabaseUpdates for one entity class, taken from BibleEntityManagerFactory at
 * construction, and forwards saves, queries and deletes to it. For OrderedRecord subclasses,
 * insertAll writes each entity's list position into the order column. Loads then sort by that
 * column, so items read back in insert order. The async methods queue InsertTask, QueryTask or
 * DeleteListTask on ThreadPool, and those tasks reach back into the dao and entityClass fields.
 * QueryTask calls its callback from inside its own run.
 */
package unnamed;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.List;

public class EntityDao<Entity> {

    /**
     * Package-visible so the task classes can call it directly.
     */
    DatabaseUpdates<Entity> dao;

    /**
     * applyOrder uses this to decide whether loads are sorted by the order column.
     */
    Class<Entity> entityClass;

    /**
     * useConfig picks the configured factory, otherwise the default one. prefix goes to
     * query unchanged.
     */
    public EntityDao(Class<Entity> entityClass, String prefix, boolean useConfig) {
        this.entityClass = entityClass;
        if (useConfig) {
            dao = BibleEntityManagerFactory.create(ComponentContext.getContext()).query(
                    entityClass, prefix);
        } else {
            dao = BibleEntityManagerFactory.createDefault(ComponentContext.getContext()).query(
                    entityClass, prefix);
        }
    }

    public EntityDao(Class<Entity> entityClass, String prefix) {
        this(entityClass, prefix, false);
    }

    public EntityDao(Class<Entity> entityClass) {
        // Uses a null prefix and the default factory.
        this(entityClass, null);
    }

    /**
     * This is the only constructor that takes an explicit config, and it registers a table
     * listener through queryWithListener.
     */
    public EntityDao(DbConfig2 dbConfig, Class<Entity> entityClass, String prefix, DatabaseUpdates.TableUpdateListener callback) {
        this.entityClass = entityClass;
        dao = BibleEntityManagerFactory.create(ComponentContext.getContext(), dbConfig).queryWithListener(
                entityClass, prefix, callback);
    }

    public void replaceAll(List<Entity> entities) {
        // Null and empty lists are both skipped here, while insertAll and updateAll skip only
        // null.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        dao.replaceAll(entities);
    }

    public void insertAll(List<Entity> entities) {
        if (entities == null)
            return;
        // assignOrder changes the caller's entities before saving: three OrderedRecord items get
        // __order__ values 0, 1 and 2.
        dao.saveAll(assignOrder(entities));
    }

    public void insert(Entity entity) {
        dao.save(entity);
    }

    public void updateAll(List<Entity> entities) {
        if (entities == null)
            return;
        // The order column is left as it is here, so updated items keep their stored positions.
        dao.saveAll(entities);
    }

    public void insertAsync(Entity entity) {
        // A null entity is dropped and no task is queued.
        if (entity == null) {
            return;
        }
        ThreadPool.execute(new InsertTask(this, entity));
    }

    public void update(Entity entity) {
        // Same call as insert, since save covers both cases.
        dao.save(entity);
    }

    public List<Entity> loadAll() {
        return loadAll(null);
    }

    public List<Entity> loadAll(Selector query) {
        // For an OrderedRecord class, loadAll() sorts by the order column; for other classes the
        // null query is passed through unchanged.
        return dao.query(applyOrder(entityClass, query));
    }

    public Entity findById(Object id) {
        return dao.findById(id);
    }

    public void loadAllAsync(final Selector query, ResultCallback<Entity> callback) {
        // Without a callback nothing is queued, so the query never runs.
        if (callback == null)
            return;
        ThreadPool.execute(new QueryTask(this, callback, query));
    }

    public void loadAllAsync(ResultCallback<Entity> callback) {
        loadAllAsync(null, callback);
    }

    public void deleteAllAsync(final List entities) {
        if (entities == null) {
            return;
        }
        ThreadPool.execute(new DeleteListTask(this, entities));
    }

    public void clear() {
        dao.clear();
    }

    public void delete(Selector condition) {
        dao.delete(condition);
    }

    // Stores each ordered entity's list position in its order column.
    private static List assignOrder(List entities) {
        if (entities != null) {
            int i = 0;
            for (int count = entities.size(); i < count; i++) {
                Object entity = entities.get(i);
                if (entity instanceof OrderedRecord) {
                    ((OrderedRecord) entity).__order__ = i;
                }
            }
        }
        return entities;
    }

    // Sorts ordered entities by their order column unless the query already has an ordering.
    static Selector applyOrder(Class<?> entityClass, Selector query) {
        if (OrderedRecord.class.isAssignableFrom(entityClass)) {
            if (query == null) {
                query = Selector.create()
                        .orderBy(OrderedRecord.COLUMN_ORDER);

            } else if (!query.hasOrderBy()) {
                query = query.orderBy(OrderedRecord.COLUMN_ORDER);
            }
        }
        return query;
    }

    public static abstract interface ResultCallback<Entity> {

        public abstract void onResult(List<Entity> entities);
    }

}

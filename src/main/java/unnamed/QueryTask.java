package unnamed;

/**
 * Runnable used by EntityDao.loadAllAsync. When run, it queries the dao with the same ordering
 * rule as loadAll and passes the list straight to the callback on the thread that runs the task.
 */
class QueryTask implements Runnable {
    final EntityDao entityDao;
    final EntityDao.ResultCallback callback;
    final Selector query;

    QueryTask(EntityDao entityDao, EntityDao.ResultCallback callback, Selector query) {
        this.entityDao = entityDao;
        this.callback = callback;
        this.query = query;
    }

    @Override
    public void run() {
        this.callback.onResult(this.entityDao.dao.query(EntityDao.applyOrder(this.entityDao.entityClass, this.query)));
    }
}

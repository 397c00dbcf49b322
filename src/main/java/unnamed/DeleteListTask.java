/*
 * Runnable used by EntityDao.deleteAllAsync. When run on the thread pool, it deletes the given
 * list through the owning EntityDao's dao.
 */
package unnamed;

import java.util.List;

class DeleteListTask implements Runnable {
    final EntityDao entityDao;
    final List entities;

    DeleteListTask(EntityDao entityDao, List entities) {
        this.entityDao = entityDao;
        this.entities = entities;
    }

    @Override
    public void run() {
        this.entityDao.dao.deleteAll(this.entities);
    }
}

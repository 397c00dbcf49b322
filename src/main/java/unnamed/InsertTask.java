package unnamed;

/**
 * Saves one entity through the dao when run (EntityDao.insertAsync).
 */
class InsertTask implements Runnable {
    final EntityDao entityDao;
    final Object entity;

    InsertTask(EntityDao entityDao, Object entity) {
        this.entityDao = entityDao;
        this.entity = entity;
    }

    @Override
    public void run() {
        this.entityDao.dao.save(this.entity);
    }
}

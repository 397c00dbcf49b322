package unnamed;

/**
 * Removes one entity through the dao when run.
 */
class DeleteTask implements Runnable {
    final EntityDao entityDao;
    final Object entity;

    DeleteTask(EntityDao entityDao, Object entity) {
        this.entityDao = entityDao;
        this.entity = entity;
    }

    @Override
    public void run() {
        this.entityDao.dao.delete(this.entity);
    }
}

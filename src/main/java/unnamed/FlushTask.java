/*
 * Runs the owning tracer's config cleanup when posted to a handler.
 */
package unnamed;

class FlushTask implements Runnable {
	
	final FileTracer owner;

	FlushTask(FileTracer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getConfig().cleanup();
	}
}

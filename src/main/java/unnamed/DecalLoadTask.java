/*
 * Installs every bundled package through the loader, then calls the loader's listener, if set, to
 * refresh.
 */
package unnamed;

/**
 * 素材包安装后台任务
 */
class DecalLoadTask implements Runnable {
	final DecalLoader loader;
	
	DecalLoadTask(DecalLoader loader){
		this.loader = loader;
	}

	@Override
	public void run() {
		
		loader.installAllPackages();
		
		if (loader.listener != null) {
			loader.listener.refresh();
		}

	}
}

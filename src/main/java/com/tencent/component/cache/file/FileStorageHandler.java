package com.tencent.component.cache.file;

import java.util.Collection;

/**
 * Looks after the app's file storage.
 */
public class FileStorageHandler {

	/** Hands over the file caches that are open. */
	public interface CacheCollector {
		Collection<FileCache> collectCaches();
	}
}

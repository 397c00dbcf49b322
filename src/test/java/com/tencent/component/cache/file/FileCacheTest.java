package com.tencent.component.cache.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCacheTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void updateDropsTheLeastRecentlyUsedFilesBeyondCapacity() throws Exception {
		FileCache cache = new FileCache(new File(tmp.getRoot(), "sticker"), 2);
		long t = System.currentTimeMillis() - 10000;
		for (String key : new String[] { "a", "b", "c" }) {
			cache.getFile(key, true).setLastModified(t += 1000);
		}
		cache.getFile("a", false).setLastModified(t + 1000);
		cache.update("c");
		assertTrue(cache.getFile("a", false).exists());
		assertFalse(cache.getFile("b", false).exists());
		assertTrue(new File(cache.getFilePath("c")).exists());
		cache.remove("a");
		assertEquals(0, cache.getFile("c", false).length());
		assertFalse(new File(cache.getFilePath("a")).exists());
	}
}

package com.tencent.component.cache.file;

import com.tencent.component.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Files kept under keys in one directory. With a capacity, updating a key drops the least recently
 * updated files beyond that many.
 */
public class FileCache {

	private final File dir;
	private final int capacity;

	/** capacity 0 keeps every file. */
	public FileCache(File dir, int capacity) {
		this.dir = dir;
		this.capacity = capacity;
	}

	public String getDirPath() {
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	public String getFilePath(String key) {
		return new File(getDirPath(), key).getAbsolutePath();
	}

	/** The file of the key; with create, an empty one is made when it is missing. */
	public File getFile(String key, boolean create) {
		File file = new File(getDirPath(), key);
		if (create && !file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				return null;
			}
		}
		return file;
	}

	/** Marks the key's file as just used, then trims the cache to its capacity. */
	public void update(String key) {
		File file = new File(dir, key);
		if (file.exists()) {
			file.setLastModified(System.currentTimeMillis());
		}
		trim();
	}

	public void remove(String key) {
		FileUtils.delete(new File(dir, key));
	}

	public void clear() {
		FileUtils.deleteContents(dir, true);
	}

	/** Bytes held by the files of the cache. */
	public long getSize() {
		return sizeOf(dir);
	}

	private static long sizeOf(File file) {
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += sizeOf(f);
			}
		}
		return size;
	}

	private synchronized void trim() {
		File[] files = dir.listFiles();
		if (capacity <= 0 || files == null || files.length <= capacity) {
			return;
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (int i = 0; i < files.length - capacity; i++) {
			FileUtils.delete(files[i]);
		}
	}
}

package unnamed;

import com.tencent.component.cache.file.FileCache;
import com.tencent.component.cache.file.FileStorageHandler;

import java.util.ArrayList;
import java.util.Collection;

final class FileCacheSnapshotProvider
  implements FileStorageHandler.CacheCollector
{
  // Returns a copy of the registered caches, or null when there are none.
  @Override
  public Collection<FileCache> collectCaches()
  {
    Collection<FileCache> snapshot;
    // Copying while holding the map's lock keeps concurrent registrations from changing it
    // mid-copy, and the caller then iterates the copy with no lock held.
    synchronized (DiskCache.caches)
    {
      if (DiskCache.caches.size() > 0)
        snapshot = new ArrayList<FileCache>(DiskCache.caches.values());
      else
        snapshot = null;
    }
    return snapshot;
  }
}

/*
 * Accepts a file when its age, measured from the time captured at construction, exceeds the
 * cleaner's maximum age.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class OutdatedLogFilter
    implements FilenameFilter
{

    OutdatedLogFilter(OutdatedLogCleaner owner, long nowMillis)
    {
        super();
        this.owner = owner;
        this.nowMillis = nowMillis;
    }

    @Override
    public boolean accept(File dir, String fileName)
    {
        File file = new File(dir, fileName);
        // For example, now 10000, modified 3000 and max 5000 gives 7000 > 5000, so the file is
        // accepted; a file exactly max old is kept.
        return nowMillis - file.lastModified() > owner.maxAgeMillis;
    }

    final OutdatedLogCleaner owner;
    final long nowMillis;
}

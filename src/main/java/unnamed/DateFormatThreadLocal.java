/*
 * Gives each thread its own SimpleDateFormat with the pattern yyyy-MM-dd_HH-mm-ss, because that
 * class is not thread-safe.
 */
package unnamed;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal
{

    @Override
    protected Object initialValue()
    {
        return createDateFormat();
    }

    protected SimpleDateFormat createDateFormat()
    {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
    }

    DateFormatThreadLocal()
    {
    }
}

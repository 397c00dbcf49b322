/*
 * Record callback passed in when tables are cleared; its onRecord ignores every record it
 * receives.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.db.util.DatabaseUtils;

final class DbRecordListener extends EntityManager.RecordCallback
{

    DbRecordListener(Context context)
    {
        super(context);
    }

    @Override
    public void onRecord(DatabaseUtils.DataBaseRecord record)
    {

    }
}

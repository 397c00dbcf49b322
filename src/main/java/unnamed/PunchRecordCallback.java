/*
 * Receives punch-record pages for a PunchRecordFragment and writes them straight into the
 * fragment's fields. handleResult casts the data and passes it to handleRecords, which fills or
 * clears owner.punchItems, pushes the list to owner.adapter, stores next_index and ends the
 * refresh or load-more state. handleError shows the message and ends the same states as failed.
 */
package unnamed;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPunchRecordRsp;

import java.util.ArrayList;

class PunchRecordCallback extends ActivityRequestCallback
{

    final PunchRecordFragment  owner;


    PunchRecordCallback( final PunchRecordFragment owner,
            final Finishable activity )
    {
        super( activity );
        this.owner = owner;
    }


    @Override
    protected void handleResult( final int cmd, final RequestType type,
            final Object data, final Object[] customData )
    {
        // The data must be a TGetPunchRecordRsp or null; any other type throws ClassCastException
        // here.
        handleRecords( cmd, type, (TGetPunchRecordRsp)data, customData );
    }


    protected void handleRecords( final int cmd, final RequestType type,
            TGetPunchRecordRsp record, final Object... customData )
    {

        // A null response, a null record_list or an empty one ends the request with no further pages.
        if( record != null && record.record_list != null
                && record.record_list.size() > 0 )
        {
            if( null == owner.punchItems )
            {
                owner.punchItems = new ArrayList<>();
            }
            if( RequestType.Refresh == type )
            {
                // The old list is cleared and then replaced by the response's own list, so later
                // LoadMore pages are appended into that record_list itself.
                owner.punchItems.clear();
                owner.punchItems = record.record_list;
                owner.adapter.setItems( owner.punchItems );
                owner.nextIndex = record.next_index;
                // A next_index of -1 passes false as the second argument, and any other value
                // passes true. For example, a refresh of 10 records with next_index 10 passes
                // true; a later load of 5 with -1 leaves 15 items and passes false.
                if( record.next_index == -1 )
                {
                    owner.refreshWithState( true, false, "" );
                }
                else
                {
                    owner.refreshWithState( true, true, "" );
                }

            }
            else if( RequestType.LoadMore == type )
            {

                owner.punchItems.addAll( record.record_list );
                owner.adapter.setItems( owner.punchItems );
                owner.nextIndex = record.next_index;
                if( record.next_index == -1 )
                {
                    owner.finishRefresh( true, false, "" );
                }
                else
                {
                    owner.finishRefresh( true, true, "" );
                }
            }

        }
        else
        {
            if( RequestType.Refresh == type )
            {
                // With no records, a refresh empties any existing list in the adapter and passes
                // false as the second argument; a load-more only finishes with false.
                if( null != owner.punchItems )
                {
                    owner.punchItems.clear();
                    owner.adapter.setItems( owner.punchItems );
                }
                owner.refreshWithState( true, false, "" );
            }
            else if( RequestType.LoadMore == type )
            {
                owner.finishRefresh( true, false, "" );
            }
        }
    }


    @Override
    protected void handleError( final int cmd, final RequestType type,
            final int errorCode, final String message,
            final Object... customData )
    {
        DisplayUtils.showToast( message );
        if( RequestType.Refresh == type )
        {
            // Errors pass false and then true, the reverse of the empty-page case.
            owner.refreshWithState( false, true, "" );
        }
        else if( RequestType.LoadMore == type )
        {

            owner.finishRefresh( false, true, "" );
        }
    }

}

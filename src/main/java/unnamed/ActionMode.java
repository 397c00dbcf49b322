/*
 * Defines the contract for a contextual action bar. Subclasses supply the title, subtitle, custom
 * view, menu, inflater, invalidate and finish. The base class keeps a caller-owned tag and a
 * title-visible flag. A client's ActionModeCallback gets the mode and its menu when the mode is
 * created and prepared, when an item is clicked, and when the mode is destroyed.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode
{

    /**
     * The tag is any object the caller attaches; the base class only stores and returns it.
     */
    private Object  tag;
    private boolean titleVisible;


    public void setTag( Object tag )
    {
        this.tag = tag;
    }


    public Object getTag()
    {
        return tag;
    }


    public void setTitleVisible( boolean v )
    {
        titleVisible = v;
    }


    public boolean isTitleVisible()
    {
        return titleVisible;
    }


    /**
     * The base answer is false; a subclass may override it to report that its title can be
     * dropped.
     */
    public boolean isTitleOptional()
    {
        return false;
    }


    public abstract void setTitle( CharSequence title );


    public abstract void setSubtitle( CharSequence subtitle );


    public abstract CharSequence getTitle();


    public abstract CharSequence getSubtitle();


    public abstract View getCustomView();


    public abstract void setCustomView( View view );


    public abstract void setTitleRes( int resId );


    public abstract void setSubtitleRes( int resId );


    public abstract Menu getMenu();


    public abstract void invalidate();


    public abstract void finish();


    public abstract MenuInflater getMenuInflater();


    public static interface ActionModeCallback
    {
        boolean onCreateActionMode( ActionMode mode, Menu menu );


        boolean onPrepareActionMode( ActionMode mode, Menu menu );


        boolean onActionItemClicked( ActionMode mode, MenuItem item );


        void onDestroyActionMode( ActionMode mode );
    }

}

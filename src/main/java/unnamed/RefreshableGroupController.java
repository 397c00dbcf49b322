/*
 * Owns a list of delegates and keeps a ControllerAdapter in step as delegates are added or
 * removed, rejecting any that are not Refreshable2. startRefresh starts every refreshable delegate
 * and records them in a PendingState. Each result then comes back through refreshController or
 * refreshWithState. It is either forwarded to the host at once or, in host mode 1, held until
 * every recorded controller has reported.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Use in delegate dispatcher controller(recyclerView delegate and listView delegate)
 *
 */
public class RefreshableGroupController<AdapterView, AD> extends DelegateDispatcher<BaseDelegate> {
  protected ControllerAdapter<AdapterView, AD> adapter;
  
  private RefreshHost host;
  
  /**
   * Set by startRefresh and read by the two refresh-report methods; while it is null, results pass
   * straight to the host.
   */
  private PendingState pending;
  
  public RefreshableGroupController(ControllerAdapter controllerAdapter, RefreshHost refreshHost, Activity activity) {
    super(refreshHost, activity);
    this.host = refreshHost;
    this.adapter = controllerAdapter;
  }
  
  public RefreshableGroupController(ControllerAdapter controllerAdapter, RefreshHost refreshHost, Fragment fragment) {
    super(refreshHost, fragment);
    this.host = refreshHost;
    this.adapter = controllerAdapter;
  }
  
  public void attachView(AdapterView view) {
    this.adapter.bindView(view);
  }
  
  public void startRefresh() {
    this.pending = new PendingState(this.delegates);
    for (BaseDelegate baseDelegate : this.delegates) {
      if (baseDelegate instanceof Refreshable2)
        ((Refreshable2)baseDelegate).startRefresh();
    }
  }
  
  public void stopRefresh() {
    int i = this.host.getIndex();
    int j = this.delegates.size();
    // index 0 only stops the last controller, otherwise all of them
    int k = (i == 0) ? (j - 1) : 0;
    // E.g. with 3 delegates, index 0 stops only delegates[2], while index 5 stops 0, 1 and 2.
    while (true) {
      if (k >= j)
        return;
      BaseDelegate baseDelegate = this.delegates.get(k);
      if (baseDelegate instanceof Refreshable2)
        ((Refreshable2)baseDelegate).stopRefresh();
      k++;
    }
  }
  
  @Override
  public void addDelegate(BaseDelegate baseDelegate) {
    super.addDelegate(baseDelegate);
    if (baseDelegate != null) {
      // The check runs after super.addDelegate, so a rejected delegate has already been passed to
      // the dispatcher when the exception is thrown.
      if (!(baseDelegate instanceof Refreshable2))
        throw new UnsupportedOperationException("Not support controller :" + baseDelegate.getClass().getName() + ".Please use IRefreshableUIController instead.");
      this.adapter.attachController(baseDelegate);
    }
  }
  
  @Override
  public void removeDelegate(BaseDelegate baseDelegate) {
    this.adapter.detachController(baseDelegate);
    super.removeDelegate(baseDelegate);
  }
  
  public void refreshController(boolean active, BaseDelegate delegate) {
    PendingState pendingState = this.pending;
    if (pendingState == null) {
      updateHost(active, "");
    } else {
      pendingState.onControllerDone(delegate, active, "");
      // E.g. with A, B and C pending in mode 1, reports of true from A and false from B reach the
      // host only after C reports, and the host then gets false, because the first failure sticks.
      if (this.host.getMode() == 1) {
        runPending(pendingState);
      } else {
        updateHost(active, "");
      }
    }
  }
  
  private void runPending(PendingState pendingState) {
    // hasPending is true once the list is empty, so the merged state is sent only after every
    // recorded controller has reported. stateSet picks the flagged form when any report came
    // through refreshWithState.
    if (pendingState.hasPending()) {
      if (pendingState.stateSet) {
        updateHostFlags(pendingState.active, pendingState.animated, pendingState.message);
      } else {
        updateHost(pendingState.active, pendingState.message);
      }
    }
  }
  
  public void refreshWithState(boolean active, boolean animated, String message, BaseDelegate delegate) {
    PendingState pendingState = this.pending;
    if (pendingState == null) {
      updateHostFlags(active, animated, message);
    } else {
      pendingState.onControllerDone(delegate, active, message, animated);
      if (this.host.getMode() == 1) {
        runPending(pendingState);
      } else {
        updateHostFlags(active, animated, message);
      }
    }
  }
  
  private void updateHost(boolean active, String message) {
    this.host.setState(active, message);
  }
  
  private void updateHostFlags(boolean active, boolean animated, String message) {
    this.host.setStateFlags(active, animated, message);
  }
  
  /**
   * Bypasses PendingState and the mode check; the delegate is not used.
   */
  public void finishHostUpdate(boolean active, boolean animated, String message, BaseDelegate delegate) {
    this.host.finishState(active, animated, message);
  }
  
  public void scrollToController(int offset, BaseDelegate delegate, boolean smooth) {
    int i = this.adapter.indexOf(delegate);
    // The target is the delegate's first row plus offset, e.g. rows starting at 4 with offset 2
    // scroll to 6; a delegate that is not found gives -1 and no scroll.
    if (i >= 0)
      this.host.scrollTo(i + offset, smooth);
  }


  private static class PendingState
  {
    /**
     * Starts true; once any report sets it to false, it stays false and keeps that report's
     * message.
     */
    private boolean active = true;
    
    private boolean stateSet;
    
    private boolean animated;
    
    private String message;
    
    private ArrayList<Refreshable2> pendingControllers = new ArrayList();
    
    public PendingState(ArrayList<BaseDelegate> delegates)
    {
      Iterator iterator = delegates.iterator();
      while (iterator.hasNext())
      {
        BaseDelegate delegate = (BaseDelegate)iterator.next();
        // Placeholders and non-refreshable delegates are left out, so they never hold back a mode
        // 1 result.
        if ((delegate != null) && ((delegate instanceof Refreshable2)) && (!(delegate instanceof PlaceholderController)))
          this.pendingControllers.add((Refreshable2)delegate);
      }
    }
    
    public PendingState onControllerDone(BaseDelegate baseDelegate, boolean active, String message)
    {
      if (baseDelegate != null)
      {
        // Removes one occurrence; a delegate that is not in the list changes nothing here but
        // still updates the state below.
        this.pendingControllers.remove(baseDelegate);
        if (this.active)
        {
          this.active = active;
          this.message = message;
        }
      }
      return this;
    }
    
    public PendingState onControllerDone(BaseDelegate baseDelegate, boolean active, String message, boolean animated)
    {
      if (baseDelegate != null)
      {
        this.pendingControllers.remove(baseDelegate);
        this.stateSet = true;
        this.animated = animated;
        if (this.active)
        {
          this.active = active;
          this.message = message;
        }
      }
      return this;
    }
    
    public boolean hasPending()
    {
      return this.pendingControllers.isEmpty();
    }
  }
}

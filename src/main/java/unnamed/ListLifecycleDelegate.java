/*
 * Nests a whole group of list controllers inside one list delegate. Attach creates a
 * ListViewRefreshHolder around the lazily built AdapterFactory and this delegate's own
 * ListLifecycleHost, so the children's refresh and scroll reports pass through this delegate
 * before they reach the outer host kept in host5. Lifecycle hooks, refresh calls and activity
 * results are then forwarded to that holder, so one of the attach methods must run before any of
 * them.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

/**
 * 基于 RefreshableGroupController 的实现。
 * 
 */
public class ListLifecycleDelegate extends ListAdapterBinder
{
  private ListViewRefreshHolder controller;
  private AdapterFactory adapter;
  /**
   * While -1, getHost asks host5 for the index; any other value is returned instead.
   */
  private int indexOverride = -1;
  /**
   * Passed to the inner holder as its host, so child reports come back through this delegate.
   */
  private RefreshHost hostCallback = new ListLifecycleHost(this);
  /**
   * While -1, getFirstIndex reads the mode from host5 instead.
   */
  private int modeOverride = -1;
  RefreshHost host5;
  
  protected AdapterFactory createAdapter()
  {
    return new AdapterFactory();
  }
  
  protected AdapterFactory getAdapter()
  {
    // Created once and cached, so attach and onCreate2 share the same AdapterFactory.
    if (this.adapter == null) {
      this.adapter = createAdapter();
    }
    return this.adapter;
  }
  
  @Override
  protected void onCreate2()
  {
    // The adapter is set on this delegate before the children get their create call.
    setAdapter(getAdapter());
    this.controller.dispatchCreate();
  }
  
  @Override
  protected void onStart()
  {
    this.controller.dispatchStart();
  }
  
  @Override
  protected void onResume()
  {
    this.controller.dispatchResume();
  }
  
  @Override
  protected void onPause()
  {
    this.controller.dispatchPause();
  }
  
  @Override
  protected void onStop()
  {
    this.controller.dispatchStop();
  }
  
  @Override
  protected void onDestroy2()
  {
    this.controller.dispatchDestroy();
  }
  
  @Override
  public void startRefresh()
  {
    this.controller.startRefresh();
  }
  
  @Override
  public void stopRefresh()
  {
    this.controller.stopRefresh();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    this.controller.dispatchActivityResult(requestCode, resultCode, data);
  }
  
  public void addController(BaseDelegate delegate)
  {
    this.controller.addDelegate(delegate);
  }
  
  public void removeController(BaseDelegate delegate)
  {
    this.controller.removeDelegate(delegate);
  }
  
  public void addPlaceholder(PlaceholderController placeholder)
  {
    this.controller.addDelegate(placeholder);
  }
  
  public void attachListView(ListView listView)
  {
    this.controller.attachView(listView);
  }
  
  public final void attachToActivity(boolean isMulti, RefreshHost refreshHost, Activity activity)
  {
    if (refreshHost == null) {
      throw new IllegalArgumentException("host cannot be null");
    }
    this.host5 = refreshHost;
    this.controller = new ListViewRefreshHolder(getAdapter(), isMulti, this.hostCallback, activity);
  }
  
  public final void attachToFragment(boolean isMulti, RefreshHost refreshHost, Fragment fragment)
  {
    if (refreshHost == null) {
      throw new IllegalArgumentException("host cannot be null");
    }
    this.host5 = refreshHost;
    this.controller = new ListViewRefreshHolder(getAdapter(), isMulti, this.hostCallback, fragment);
  }
  
  /**
   * Empty hooks that ListLifecycleHost calls before it forwards a state report upward; subclasses
   * may override them.
   */
  public void updateHost(boolean active, String message) {}
  
  public void updateHostFlags(boolean active, boolean animated, String message) {}
  
  public void finishHostUpdate(boolean active, boolean animated, String message) {}
  
  public int getFirstIndex() {
    if (this.modeOverride == -1) {
      return this.host5.getMode();
    }
    return this.modeOverride;
  }
  
  public int getHost() {
    if (this.indexOverride == -1) {
      return this.host5.getIndex();
    }
    return this.indexOverride;
  }
}

/*
 * Listens for a controller's view changes and passes each new view to the stored ViewRefresher,
 * ignoring the old one.
 */
package unnamed;

import android.view.View;

/**
 * 绑定视图
 * 
 */
class ViewCallbackAdapter implements BaseDelegate.ViewChangeListener<View> {
  final ListViewRefreshHolder.ListViewAdapterHelper owner;
  final ViewRefresher callback;
  
  ViewCallbackAdapter(ListViewRefreshHolder.ListViewAdapterHelper owner, ViewRefresher refresher) {
    this.owner = owner;
    this.callback = refresher;
  }
  
  @Override
  public void onViewChanged(View oldView, View newView) {
    this.callback.refresh(newView);
  }
}

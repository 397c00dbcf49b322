/*
 * Dispatcher that also places view delegates into container views by id. replaceView clears the
 * container, drives any delegate already at that id on through destroy, attaches the new delegate
 * to the same host if needed, replays the current state on it and adds its view to the container.
 * viewsById keeps at most one delegate per id, alongside the inherited delegate list.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.utils.ViewUtils;

public class ViewDelegateDispatcher extends DelegateDispatcher<ViewDelegate> {

  private SparseArray<ViewDelegate> viewsById = new SparseArray<ViewDelegate>();
  private View rootView;
  private ActivityHost host;

  public ViewDelegateDispatcher(ActivityHost host, Activity activity) {
    super(host, activity);
    this.host = host;
  }

  public ViewDelegateDispatcher(ActivityHost host, Fragment fragment) {
    super(host, fragment);
    this.host = host;
  }

  public void setRootView(View rootView) {
    this.rootView = rootView;
  }

  public void addView(int id, ViewDelegate delegate) {
    replaceView(id, delegate);
  }

  @Override
  protected View findView(int id) {
    // Searches the bound root view when one is set, otherwise the activity or fragment view.
    return null != rootView ? rootView.findViewById(id) : super.findView(id);
  }

  public void replaceView(int id, ViewDelegate delegate) {
    if (null == delegate) return;
    // Changes views and lifecycle state, so it is only allowed on the main thread.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalThreadStateException("Please invoke this method in ui thread!");
    }
    delegate.setHost(this);
    // With id 0 the delegate gets this host but is neither stored, dispatched nor added to a
    // container.
    if (0 != id) {
      // The id must name a ViewGroup, or the cast fails.
      ViewGroup root = (ViewGroup) findView(id);
      ViewDelegate old = viewsById.get(id);
      if (null != root) {
        root.removeAllViews();
      }
      if (null != old) {
        viewsById.remove(id);
        delegates.remove(old);
        // The replaced delegate is driven from the state after the current one through destroy.
        dispatchRange(old, state + 1, 6);
      }
      // The activity is preferred; the fragment is used only when no activity is held.
      if (!delegate.isAttached()) {
        Activity activity = null;
        if (null != activityRef) {
          activity = activityRef.get();
        }
        if (null != activity) {
          delegate.attach(host, activity);
        } else {
          Fragment fragment = fragmentRef.get();
          if (null != fragment) {
            delegate.attach(host, fragment);
          }
        }
      }
      viewsById.put(id, delegate);
      delegates.add(delegate);
      // For example, at state 3 the new delegate gets onCreate2, onStart and onResume, in that
      // order, before its view is added.
      replayState(delegate);
      ViewUtils.attachToParent(delegate.getView(), root);
    }
  }
}

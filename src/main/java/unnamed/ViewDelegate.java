/*
 * Delegate that owns a View and a nested dispatcher, so child delegates can be placed into
 * containers inside its view by id. Each lifecycle hook and activity result it gets from its
 * parent is passed to the nested dispatcher, which reaches the children. bindView keeps the stored
 * view and the dispatcher's root view in step, so child lookups search this delegate's view first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * transfer the lifecycle of activity to this view delegate
 * you should invoke the attach method of this class at first before any methods invoked
 */
public class ViewDelegate extends BaseDelegate<View> {

  ViewDelegateDispatcher container;
  /**
   * Set by attach; ViewDelegateDispatcher.replaceView reads it so that a child is attached only
   * when it has not been already.
   */
  private volatile boolean attached;

  /**
   * Routed through bindView so that the nested dispatcher's root view also moves to the new view,
   * not only the field in BaseDelegate.
   */
  @Override
  protected void setView(View view) {
    bindView(view);
  }

  /**
   * Each attach builds a new empty dispatcher, so children added through an earlier dispatcher are
   * no longer reached.
   */
  public void attach(ActivityHost host, Activity activity) {
    attached = true;
    container = new ViewDelegateDispatcher(host, activity);
  }

  public void attach(ActivityHost host, Fragment fragment) {
    attached = true;
    container = new ViewDelegateDispatcher(host, fragment);
  }

  public boolean isAttached() {
    return attached;
  }

  /**
   * The view is stored first, so a view change listener already sees it, and then becomes the root
   * for child lookups.
   */
  public void bindView(View view) {
    super.setView(view);
    container.setRootView(view);
  }

  @Override
  protected void onCreate2() {
    container.dispatchCreate();
  }

  @Override
  protected void onStart() {
    container.dispatchStart();
  }

  @Override
  protected void onResume() {
    container.dispatchResume();
  }

  @Override
  protected void onPause() {
    container.dispatchPause();
  }

  @Override
  protected void onStop() {
    container.dispatchStop();
  }

  @Override
  protected void onDestroy2() {
    container.dispatchDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    container.dispatchActivityResult(requestCode, resultCode, data);
  }

  public void addView(int id, ViewDelegate delegate) {
    container.addView(id, delegate);
  }

  public void replaceView(int id, ViewDelegate delegate) {
    container.replaceView(id, delegate);
  }

  public void addDelegate(PlaceholderController delegate) {
    container.addDelegate(delegate);
  }

  /**
   * The layout is inflated with no parent; a parent dispatcher's replaceView later adds the view
   * into its container.
   */
  protected void inflateView(int layout) {
    bindView(getInflater().inflate(layout, null));
  }

  /**
   * Returns null until a view is bound; the cast is unchecked, so a wrong T fails only where the
   * caller uses the result.
   */
  @SuppressWarnings("unchecked")
  protected <T extends View> T findView(int id) {
    return null != view ? (T) view.findViewById(id) : null;
  }
}

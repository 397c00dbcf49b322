/*
 * Base for a delegate that holds a view of type UI and a host dispatcher, passing calls such as
 * startActivity, getActivity, getFragment and isFinishing on to that host. A dispatcher registers
 * itself through setHost and then calls the empty lifecycle hooks, which subclasses override. An
 * optional listener hears each change of the held view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

public abstract class BaseDelegate<UI> {

  protected DelegateDispatcher host;
  protected UI view;
  private ViewChangeListener<UI> listener;

  /**
   * The host must be set before startActivity, getActivity, getFragment, isFinishing or
   * getInflater run, since each of them dereferences it.
   */
  final void setHost(DelegateDispatcher host) {
    this.host = host;
  }

  protected void setView(UI view) {
    UI oldView = this.view;
    ViewChangeListener<UI> listener = this.listener;
    this.view = view;
    // The listener fires only when the reference changes, so setting the same view again, or null
    // over null, sends nothing.
    if (null != listener && oldView != view) {
      listener.onViewChanged(oldView, this.view);
    }
  }

  public UI getView() {
    return view;
  }

  public void setListener(ViewChangeListener<UI> listener) {
    this.listener = listener;
  }

  public void startActivity(Intent intent) {
    host.startActivity(intent);
  }

  public Activity getActivity() {
    return host.getActivity();
  }

  protected Fragment getFragment() {
    return host.getFragment();
  }

  public boolean isFinishing() {
    return host.isFinishing();
  }

  protected LayoutInflater getInflater() {
    return LayoutInflater.from(host.getActivity());
  }

  protected void onCreate2() {
  }

  protected void onStart() {
  }

  protected void onResume() {
  }

  protected void onPause() {
  }

  protected void onStop() {
  }

  protected void onDestroy2() {
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public interface ViewChangeListener<UI> {
    void onViewChanged(UI oldView, UI newView);
  }
}

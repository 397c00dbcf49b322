package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Contains all delegates which belong to the same activity or fragment.
 * It will receive and dispatch the lifecycle events from the activity or fragment.
 *
 * @param <C> {@link BaseDelegate}
 */
public class DelegateDispatcher<C extends BaseDelegate> {

  //record the latest state, it will be used to replay the called lifecycle event on the added delegate.
  //states: 0 none, 1 create, 2 start, 3 resume, 4 pause, 5 stop, 6 destroy
  protected int state = 0;
  protected ArrayList<BaseDelegate> delegates = new ArrayList<BaseDelegate>();
  /**
   * Weak references keep the dispatcher from holding the host, activity or fragment alive, so
   * every getter copes with a cleared reference.
   */
  protected WeakReference<ActivityHost> hostRef;
  protected WeakReference<Activity> activityRef;
  protected WeakReference<Fragment> fragmentRef;

  public DelegateDispatcher(ActivityHost host, Activity activity) {
    hostRef = new WeakReference(host);
    activityRef = new WeakReference(activity);
  }

  public DelegateDispatcher(ActivityHost host, Fragment fragment) {
    hostRef = new WeakReference(host);
    fragmentRef = new WeakReference(fragment);
  }

  public void dispatchCreate() {
    // State is recorded before dispatching because replayState and removeDelegate read it for
    // delegates added or removed later.
    state = 1;
    dispatch(1);
  }

  public void dispatchStart() {
    state = 2;
    dispatch(2);
  }

  public void dispatchResume() {
    state = 3;
    dispatch(3);
  }

  public void dispatchPause() {
    state = 4;
    dispatch(4);
  }

  public void dispatchStop() {
    state = 5;
    dispatch(5);
  }

  public void dispatchDestroy() {
    state = 6;
    dispatch(6);
  }

  public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    for (BaseDelegate delegate : delegates) {
      if (null != delegate) {
        delegate.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  protected void dispatch(int state) {
    for (BaseDelegate delegate : delegates) {
      dispatchTo(state, delegate);
    }
  }

  public ArrayList<BaseDelegate> getDelegates() {
    return delegates;
  }

  @SuppressWarnings("rawtype")
  public Activity getActivity() {
    Fragment fragment = null;
    if (null != fragmentRef) {
      fragment = fragmentRef.get();
    }
    // A held fragment wins and its activity is returned. Otherwise the activity reference is used,
    // or null.
    return null != fragment ? fragment.getActivity() : (null != activityRef? activityRef.get() : null);
  }

  public Fragment getFragment() {
    return null != fragmentRef ? fragmentRef.get() : null;
  }

  @SuppressWarnings("unchecked")
  protected static void dispatchTo(int state, BaseDelegate delegate) {
    // Null entries and states outside 1..6 are ignored.
    if (null == delegate) return;
    switch (state) {
      case 1:
        delegate.onCreate2();
        break;
      case 2:
        delegate.onStart();
        break;
      case 3:
        delegate.onResume();
        break;
      case 4:
        delegate.onPause();
        break;
      case 5:
        delegate.onStop();
        break;
      case 6:
        delegate.onDestroy2();
        break;
      default:
        break;
    }
  }

  protected View findView(int id) {
    // activityRef is checked first. A cleared activity gives null without falling back to the
    // fragment.
    if (null != activityRef) {
      Activity activity = activityRef.get();
      return null != activity ? activity.findViewById(id) : null;
    }
    else if (null != fragmentRef) {
      Fragment fragment = fragmentRef.get();
      if (null != fragment) {
        View view = fragment.getView();
        if (null != view) {
          return view.findViewById(id);
        }
        return null;
      }
      return null;
    }
    return null;
  }

  //replay the state of the activity to the added delegate
  protected void replayState(BaseDelegate delegate) {
    // Replays create through the current state. For example, state 3 gives onCreate2, onStart,
    // onResume, and state 0 gives nothing.
    dispatchRange(delegate, 1, state);
  }

  protected void dispatchRange(BaseDelegate delegate, int startState, int endState) {
    for (int i = startState; i <= endState; i++) {
      dispatchTo(i, delegate);
    }
  }

  public void addDelegate(PlaceholderController delegate) {
        // This overload appends without a contains check, unlike addDelegate(C).
        if (null == delegate) return;
        delegate.setHost(this);
        delegates.add(delegate);
        replayState(delegate);
  }

  protected void addDelegate(C delegate) {
    if (null == delegate) return;
    delegate.setHost(this);
    // A repeated add keeps one entry but still replays the state, so the callbacks run again.
    if (!delegates.contains(delegate)) {
      delegates.add(delegate);
    }
    replayState(delegate);
  }

  /**
   * Runs from the state after the current one through destroy. For example, state 3 gives
   * onPause, onStop, onDestroy2.
   */
  protected void removeDelegate(C delegate) {
    if (null == delegate) return;
    delegates.remove(delegate);
    //dispatch the remaining lifecycle events up to destroy to the removed delegate.
    dispatchRange(delegate, state + 1, 6);
  }

  public void startActivity(Intent intent) {
    ActivityHost host = hostRef.get();
    if (null != host) {
      host.startActivity(intent);
    }
  }

  public boolean isFinishing() {
    ActivityHost host = hostRef.get();
    // A collected host counts as finishing.
    return null != host ? host.isFinishing() : true;
  }
}

// Stand-in for the butterknife runtime (see butterknife.ButterKnife).
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Looks views up by id in the source a binder is given: a view, an activity or a dialog. */
public enum Finder {
  VIEW {
    @Override protected View findView(Object source, int id) {
      return ((View) source).findViewById(id);
    }
  },
  ACTIVITY {
    @Override protected View findView(Object source, int id) {
      return ((Activity) source).findViewById(id);
    }
  },
  DIALOG {
    @Override protected View findView(Object source, int id) {
      return ((Dialog) source).findViewById(id);
    }
  };

  protected abstract View findView(Object source, int id);

  /** The view with this id; who names the field or method that needs it in the error. */
  @SuppressWarnings("unchecked")
  public <T> T findRequiredView(Object source, int id, String who) {
    View view = findView(source, id);
    if (view == null) {
      throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found");
    }
    return (T) view;
  }

  @SuppressWarnings("unchecked")
  public <T> T findOptionalView(Object source, int id, String who) {
    return (T) findView(source, id);
  }

  @SuppressWarnings("unchecked")
  public <T> T castView(View view, int id, String who) {
    return (T) view;
  }

  /** A listener argument passed on to a bound method, as the parameter type that method takes. */
  @SuppressWarnings("unchecked")
  public <T> T castParam(Object value, String from, int fromPosition, String to, int toPosition) {
    return (T) value;
  }
}
